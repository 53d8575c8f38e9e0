/*
 * Prints what one seeded user's home screen shows and saves a screenshot of it, instead of
 * asserting anything. A tab other than home is chosen through the bottom navigation, and the
 * fragment transaction is flushed before any view is read. Tiles come from whatever grid with the
 * gridview id the chosen tab has. The picture is drawn from the window's decor view, laid out at a
 * fixed 720 by 1280.
 */
package start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quaretix.R;
import com.quaretix.activity.CustomMain;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.model.Transfer;
import stub.QuaretixServer;
import support.ServerTest;

/**
 * The start, not a test: `mvn -q -Pstart test [-Duser=Vendor] [-Dtab=services|menu]`. Starts the
 * server stand-in, logs the chosen seeded user in as the login screen would, launches CustomMain,
 * waits for the status, settings and wallet replies, prints what the screen shows and writes
 * target/start-USER.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends ServerTest {

    @Test
    public void start() throws Exception {
        String type = System.getProperty("user", "SDealer");
        // An unknown -Duser makes the login inside home throw IllegalArgumentException before any
        // screen opens.
        CustomMain activity = home(type);
        QuaretixServer.User user = server.userOfType(type);
        String tab = System.getProperty("tab", "home");
        // Any value other than "menu" selects the settings item, so -Dtab=services, or a misspelt
        // value, lands there.
        if (!tab.equals("home")) {
            ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation))
                    .setSelectedItemId(tab.equals("menu") ? R.id.navigation_sms : R.id.navigation_setting);
            // Runs the tab switch now, so the new fragment's views exist before findViewById reads
            // them.
            activity.getSupportFragmentManager().executePendingTransactions();
        }

        System.out.println("Logged in: user " + user.id + " (" + type + ")");
        System.out.println("Toolbar: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        System.out.println("Balance: " + text(activity.findViewById(R.id.bal)));
        View dmr = activity.findViewById(R.id.dmr_bal);
        // The second balance line is printed only when the screen shows it.
        if (dmr.getVisibility() == View.VISIBLE) {
            System.out.println("         " + text(dmr));
        }
        System.out.println("Drawer: " + text(activity.headerView.findViewById(R.id.name)) + " <" + text(activity.headerView.findViewById(R.id.email)) + ">");
        GridView grid = activity.findViewById(R.id.gridview);
        StringBuilder tiles = new StringBuilder();
        // A tab without the grid gives null, which the loop condition checks on each pass, and the
        // report then says "none".
        for (int i = 0; grid != null && i < grid.getAdapter().getCount(); i++) {
            String title = ((Transfer) grid.getAdapter().getItem(i)).getTitle().trim();
            // Blank titles are skipped, and the separator goes in only before the second and later
            // tiles.
            if (!title.isEmpty()) {
                tiles.append(tiles.length() == 0 ? "" : ", ").append(title);
            }
        }
        System.out.println("Tiles of the " + tab + " tab: " + (tiles.length() == 0 ? "none" : tiles));

        View screen = activity.getWindow().getDecorView();
        // The views must be measured and laid out before draw. The exact 720 by 1280 specs match
        // the bitmap below.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Spaces are removed from the type, so "API Member" writes target/start-APIMember.png.
        File png = new File("target/start-" + type.replace(" ", "") + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getPath());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
