/*
 * Backs a sticky-header list (StickyListHeadersAdapter) with the requests list. Each row shows the
 * amount, the bank with its mode, and the status, and each row's header shows its date. The header
 * id comes from the date string, so adjacent rows with equal date text sit under one header; the
 * order of the list therefore decides the grouping.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaretix.R;

import java.util.List;

import app.model.PaymentRequest;
import config.AppConstants;
import listener.ResponseHandler;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * The payment requests, grouped under sticky date headers.
 */
public class RequestListAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    public Context context;
    public List<PaymentRequest> requests;
    public ResponseHandler responseHandler;

    public RequestListAdapter(Context context, List<PaymentRequest> requests, ResponseHandler responseHandler) {
        this.context = context;
        this.requests = requests;
        this.responseHandler = responseHandler;
    }

    @Override
    public int getCount() {
        return requests.size();
    }

    @Override
    public Object getItem(int position) {
        return requests.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.request_item, parent, false);
        }
        // The currency symbol is put directly before the amount with no space, so amount "250"
        // shows as the symbol followed by "250". Bank X with mode Y reads "X (Y)".
        PaymentRequest request = requests.get(position);
        ((TextView) convertView.findViewById(R.id.amount)).setText(AppConstants.CURRENCY_SYMBOL + request.getAmount());
        ((TextView) convertView.findViewById(R.id.bank)).setText(request.getBank() + " (" + request.getMode() + ")");
        ((TextView) convertView.findViewById(R.id.status)).setText(request.getStatus());
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // Headers are recycled like rows; only a null convertView inflates request_header, and the
        // date text is always overwritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.request_header, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.date)).setText(requests.get(position).getDate());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Equal date strings have equal hashCodes and so share a header id. For example, two
        // adjacent rows both dated with the same text fall under one header.
        return requests.get(position).getDate().hashCode();
    }
}
