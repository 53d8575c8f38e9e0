/*
 * Robolectric tests for the home screen's menu tab: the tiles and panel header each user type
 * sees, the hidden panel for a type with no tiles, and what each tile opens. menuTab selects the
 * menu item in the bottom navigation and flushes fragment transactions so the fragment can be read
 * at once. tiles reads titles from the grid adapter. tap clicks a tile by title and reports the
 * activity that was started.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quaretix.R;
import com.quaretix.activity.CreditAndDebitActivity;
import com.quaretix.activity.CustomMain;
import com.quaretix.activity.PaymentRequestActivity;
import com.quaretix.activity.ReportActivity;
import com.quaretix.activity.UserListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.Transfer;
import config.AppConstants;
import support.ServerTest;

public class MenuFragmentTest extends ServerTest {

    /** The menu tab of the home screen, as the bottom navigation shows it. */
    private static MenuFragment menuTab(CustomMain activity) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_sms);
        // Without flushing, the newly selected tab's fragment would not yet be in rootLayout.
        activity.getSupportFragmentManager().executePendingTransactions();
        return (MenuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
    }

    private static List<String> tiles(MenuFragment menu) {
        List<String> titles = new ArrayList<>();
        // A grid with no adapter yields an empty list instead of failing.
        for (int i = 0; menu.gridView.getAdapter() != null && i < menu.gridView.getAdapter().getCount(); i++) {
            titles.add(((Transfer) menu.gridView.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    private static String tap(MenuFragment menu, String title) {
        List<String> titles = tiles(menu);
        menu.gridView.performItemClick(null, titles.indexOf(title), 0);
        Intent started = shadowOf(menu.getActivity()).getNextStartedActivity();
        // Reports the class and the USER_TYPE extra, so an intent without that extra reads as the
        // class followed by " null". A null result means nothing was started.
        return started == null ? null : started.getComponent().getClassName() + " " + started.getStringExtra(AppConstants.USER_TYPE);
    }

    @Test
    public void eachUserTypeGetsItsTilesAndPanel() {
        // Each row holds a user type, its expected header text, then its tiles in display order.
        // Vendor and API Member both expect an empty header, yet their header visibility differs.
        String[][] expected = {
                {"SDealer", "Super Dealer Panel", "Create User", "Credit / Debit", "Commission", "MDealer List", "Dealer List",
                        "Vendor List", "History", "DMR History", "Downline", "Bank Details", "Account Fills", "DMR Account Fills",
                        "Payment Request", "User Payment Request", "Logout"},
                {"MDealer", "Master Dealer Panel", "Create User", "Credit", "Dealer List", "Vendor List", "Commission",
                        "Bank Details", "History", "Downline", "Account Fills", "Payment Request", "Logout"},
                {"Dealer", "Dealer Panel", "Create User", "Credit / Debit", "Vendor List", "History", "Downline", "Commission",
                        "Bank Details", "Account Fills", "Payment Request", "User Payment Request", "Logout"},
                {"Vendor", "", "History", "Commission", "Bank Details", "Account Fills", "Payment Request", "Logout"},
                {"API Member", "", "History", "DMR History", "Bank Details", "Account Fills", "DMR Account Fills", "Logout"},
        };
        for (String[] type : expected) {
            MenuFragment menu = menuTab(home(type[0]));
            // The message argument names the failing user type; subList(2) skips the type and the
            // header.
            assertEquals(type[0], Arrays.asList(type).subList(2, type.length), tiles(menu));
            assertEquals(type[0], type[1], menu.headerText.getText().toString());
            // Only the vendor branch hides the header.
            assertEquals(type[0], type[0].equals("Vendor") ? View.GONE : View.VISIBLE, menu.headerText.getVisibility());
        }
    }

    @Test
    public void aTypeWithoutTilesHidesThePanel() {
        // A logged-in user whose type matches no tile set.
        session.saveLoginDetails("999", "tok", "sid");
        session.setValue("usertype", "Guest");
        // The activity is built straight after the type is set in the session.
        MenuFragment menu = menuTab(Robolectric.buildActivity(CustomMain.class).setup().get());

        assertTrue(tiles(menu).isEmpty());
        // The whole panel, not just the grid, is hidden when there are no tiles.
        assertEquals(View.GONE, menu.rootView.findViewById(R.id.panelliner).getVisibility());
    }

    @Test
    public void tapsOpenTheScreenForTheTilesCode() {
        MenuFragment menu = menuTab(home("SDealer"));

        // The list tiles open one user list screen with a different USER_TYPE each, while the
        // other tiles pass none.
        assertEquals(CreditAndDebitActivity.class.getName() + " null", tap(menu, "Credit / Debit"));
        assertEquals(UserListActivity.class.getName() + " MDealer", tap(menu, "MDealer List"));
        assertEquals(UserListActivity.class.getName() + " Dealer", tap(menu, "Dealer List"));
        assertEquals(UserListActivity.class.getName() + " Vendor", tap(menu, "Vendor List"));
        assertEquals(PaymentRequestActivity.class.getName() + " null", tap(menu, "Payment Request"));

        // The floating button opens the report screen.
        menu.rootView.findViewById(R.id.fab).performClick();
        assertEquals(ReportActivity.class.getName(), shadowOf(menu.getActivity()).getNextStartedActivity().getComponent().getClassName());

        // Logout clears the stored user id and session id and finishes the activity.
        tap(menu, "Logout");
        assertEquals("", session.getUserId());
        assertEquals("", session.getSessionId());
        assertTrue(menu.getActivity().isFinishing());
    }
}
