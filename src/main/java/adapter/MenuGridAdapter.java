/*
 * Supplies a grid view with one tile per Transfer in items, inflating grid_item only when no
 * recycled tile is offered and then setting that tile's icon and title from the Transfer at the
 * same position. The position also serves as the item id.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaretix.R;

import java.util.List;

import app.model.Transfer;

/**
 * Grid of menu tiles, each an icon over its title.
 */
public class MenuGridAdapter extends BaseAdapter {
    public Context context;
    public List<Transfer> items;
    public String filter;

    public MenuGridAdapter(Context context, List<Transfer> items, String filter) {
        this.context = context;
        this.items = items;
        this.filter = filter;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view already holds the grid_item layout, so only a null convertView is
        // inflated. The icon and title are rewritten every time because a reused tile still shows
        // its previous item.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        }
        Transfer item = items.get(position);
        ((ImageView) convertView.findViewById(R.id.icon)).setImageResource(item.getIconRes());
        ((TextView) convertView.findViewById(R.id.title)).setText(item.getTitle());
        return convertView;
    }
}
