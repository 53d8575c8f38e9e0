/*
 * Covers the home screen: the balance header built from session data and server replies, the
 * drawer items, the bottom tabs, the offers dialog, back handling and a start with no network.
 * Most tests build the screen through home(type), then read views, started activities, dialogs and
 * toasts through Robolectric shadows. text and sp let header checks compare strings and text sizes
 * in pixels. shown reads the fragment in the root layout after flushing transactions, and settle
 * runs the drawer's slide to its end so its open or closed state can be asserted.
 */
package com.quaretix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quaretix.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import android.webkit.WebView;

import app.dashboard.MenuFragment;
import app.dashboard.RechargeFragment;
import cn.pedant.SweetAlert.SweetAlertDialog;
import config.AppConstants;
import dashboard.HomeFragment;
import service.StatusService;
import support.ServerTest;

public class CustomMainTest extends ServerTest {

    private static String text(View view) {
        // The view must be a TextView, or the cast fails.
        return ((TextView) view).getText().toString();
    }

    private float sp(float value) {
        // Converts sp to pixels using the app's display metrics, which is the unit getTextSize
        // returns.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, app.getResources().getDisplayMetrics());
    }

    @Test
    public void startsWithTheSessionBalanceInTheHeader() {
        // A user the server does not know, so only the stored session shows.
        session.saveLoginDetails("999", "tok", "sid");
        session.setBalance("1250.5");

        CustomMain activity = Robolectric.buildActivity(CustomMain.class).setup().get();

        assertEquals("\u20B91250.5", text(activity.findViewById(R.id.bal)));
    }

    @Test
    public void statusAndWalletRepliesReachTheHeader() {
        CustomMain activity = home("Vendor");

        TextView balance = activity.findViewById(R.id.bal);
        // A Vendor header has a single 18sp line, and the DMR line is hidden.
        assertEquals("\u20B92500.0", text(balance));
        assertEquals(sp(18), balance.getTextSize(), 0.01);
        assertEquals(View.GONE, activity.findViewById(R.id.dmr_bal).getVisibility());
        assertEquals("Vikram Shah", text(activity.headerView.findViewById(R.id.name)));
        assertEquals("vikram@example.com", text(activity.headerView.findViewById(R.id.email)));
    }

    @Test
    public void dmrUserSeesWalletAndDmrLines() {
        CustomMain activity = home("SDealer");

        TextView balance = activity.findViewById(R.id.bal);
        TextView dmr = activity.findViewById(R.id.dmr_bal);
        // For SDealer the header splits into two 16sp lines, labelled Wallet and DMR.
        assertEquals("Wallet: \u20B915000.0", text(balance));
        assertEquals("DMR: \u20B95000.0", text(dmr));
        assertEquals(View.VISIBLE, dmr.getVisibility());
        assertEquals(sp(16), balance.getTextSize(), 0.01);
        assertEquals(sp(16), dmr.getTextSize(), 0.01);
    }

    @Test
    public void rechargeListenerRedrawsTheHeaderAndTheServerStateFollows() {
        CustomMain activity = home("Vendor");
        // Setting up the home screen registers it as the recharge listener.
        assertSame(activity, AppConstants.RECHARGE_LISTENER);

        session.setBalance("321.5");
        // The listener accepts a null invoice and redraws the header from the session balance
        // "321.5".
        AppConstants.RECHARGE_LISTENER.onRechargeUpdate(session, null, "1", "2");
        assertEquals("\u20B9321.5", text(activity.findViewById(R.id.bal)));

        // A changed stored balance shows on the next wallet reply.
        server.userOfType("Vendor").balance = 777;
        // The wallet reply replaces the header with the server's stored 777, shown as "777.0".
        activity.fetchWalletData();
        until(() -> text(activity.findViewById(R.id.bal)).equals("\u20B9777.0"));
        assertEquals("\u20B9777.0", text(activity.findViewById(R.id.bal)));
    }

    @Test
    public void editOpensProfileOnlyWhenProfileAndKycAreComplete() {
        CustomMain complete = home("SDealer");
        complete.headerView.findViewById(R.id.edit).performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(complete).getNextStartedActivity().getComponent().getClassName());

        // The vendor's KYC is not complete.
        CustomMain incomplete = home("Vendor");
        incomplete.headerView.findViewById(R.id.edit).performClick();
        assertEquals(MainProfileActivity.class.getName(), shadowOf(incomplete).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offersDialogShowsOnlyWhenOffersAreOn() {
        // The status and settings replies store the offers flag, title and HTML for the next start.
        home("SDealer");
        // Clears the recorded dialogs, so the next getLatestDialog can only come from the second
        // start.
        ShadowDialog.reset();
        // The second start reads the offers data stored by the first home screen's replies.
        Robolectric.buildActivity(CustomMain.class).setup();

        Dialog offers = ShadowDialog.getLatestDialog();
        assertTrue(offers.isShowing());
        assertEquals("Festive offer", text(offers.findViewById(R.id.title)));
        ShadowWebView web = shadowOf((WebView) offers.findViewById(R.id.content));
        // getLastLoadData gives the HTML passed to the last loadData call.
        assertEquals("<p>Extra <b>0.5%</b> commission on DTH recharges this week.</p>", web.getLastLoadData().data);

        // The vendor's offers are off.
        home("Vendor");
        ShadowDialog.reset();
        Robolectric.buildActivity(CustomMain.class).setup();
        // For the vendor no dialog is shown at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Runs the drawer's slide, which Robolectric does not draw, to its end. */
    private static void settle(DrawerLayout drawer) {
        // 50 steps of 20 ms move the main looper forward one second in all, and computeScroll is
        // called after each step so the drawer's scroller moves.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    private Fragment shown(CustomMain activity) {
        // Flushes pending transactions so the latest tab switch is visible.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
    }

    @Test
    public void bottomTabsSwitchFragmentsAndReselectingChangesNothing() {
        CustomMain activity = home("SDealer");
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation);
        assertTrue(shown(activity) instanceof HomeFragment);

        tabs.setSelectedItemId(R.id.navigation_setting);
        Fragment services = shown(activity);
        assertTrue(services instanceof RechargeFragment);
        // Reselecting the current tab keeps the same fragment instance.
        tabs.setSelectedItemId(R.id.navigation_setting);
        assertSame(services, shown(activity));

        tabs.setSelectedItemId(R.id.navigation_sms);
        assertTrue(shown(activity) instanceof MenuFragment);
        tabs.setSelectedItemId(R.id.navigation_home);
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        CustomMain activity = home("Vendor");
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // items and screens are parallel arrays: the drawer item at index i must start the screen
        // at the same index.
        int[] items = {R.id.nav_profile, R.id.nav_kyc, R.id.nav_change_password, R.id.nav_contact_us,
                R.id.nav_dth_tollfree, R.id.nav_about_us, R.id.nav_share_feedback};
        Class<?>[] screens = {MainProfileActivity.class, KycActivity.class, ChangePasswordActivity.class,
                ContactUsActivity.class, DthTollfreeActivity.class, AboutUsActivity.class, FeedbackActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Passing false opens the drawer without animation, so it is open at once.
            drawer.openDrawer(GravityCompat.START, false);
            assertTrue(activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(items[i])));
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            settle(drawer);
            // Selecting an item closes the drawer. settle runs the closing slide so that
            // isDrawerOpen turns false.
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }

        // Puts the services fragment in place first, so the home item has a fragment to replace.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.rootLayout, RechargeFragment.newInstance()).commitNow();
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_home));
        assertTrue(shown(activity) instanceof HomeFragment);

        // Logout clears the user id and the token and finishes the activity.
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_logout));
        assertEquals("", session.getUserId());
        assertEquals("", session.getToken());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesTheDrawerThenNeedsTwoPressesToExit() {
        CustomMain activity = home("Vendor");
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The time of the last back press is static and shared between instances, so it is reset
        // to 0 and the first press counts as a new one.
        CustomMain.lastBackPressTime = 0;

        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes the drawer and shows no toast.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowToast.getLatestToast());

        activity.onBackPressed();
        // With the drawer closed, the first back press shows the exit toast and the second one
        // finishes the activity.
        assertEquals(activity.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutNetworkAlertsAndSendsNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is removed before login and before the screen starts.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        login("Vendor");

        Robolectric.buildActivity(CustomMain.class).setup();

        SweetAlertDialog alert = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.oops), alert.getTitleText());
        assertEquals(app.getString(R.string.network_conn), alert.getContentText());
        // A null StatusService.instance shows that the start did not create the status service.
        assertNull(StatusService.instance);
    }
}
