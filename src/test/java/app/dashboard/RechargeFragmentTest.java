/*
 * Drives the services tab of the home screen for different user types and checks what it shows and
 * does: which tiles appear, where tapping them leads, and how reply codes change the home screen.
 * Each test builds the screen through servicesTab, which selects the tab on the bottom navigation
 * and flushes pending fragment transactions so the fragment can be read back at once. The home
 * field keeps that screen so tap, balanceLine and alert can read started activities, header text
 * and dialogs from it.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quaretix.R;
import com.quaretix.activity.CustomMain;
import com.quaretix.activity.LoginActivity;
import com.quaretix.activity.NotificationsActivity;
import com.quaretix.activity.OTPActivity;
import com.quaretix.activity.OperatorsActivity;
import com.quaretix.usingupi.activity.UsingMobRobUPIActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.Transfer;
import app.service.StatusRequest;
import cn.pedant.SweetAlert.SweetAlertDialog;
import config.AppConstants;
import support.ServerTest;

public class RechargeFragmentTest extends ServerTest {
    private CustomMain home;

    /** The services tab of the home screen, as the bottom navigation shows it. */
    private RechargeFragment servicesTab(String type) {
        // Kept in the field because tap and balanceLine read from this activity, so servicesTab
        // must run before either of them.
        home = home(type);
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_setting);
        // Without this flush the tab switch is still queued, and findFragmentById would find the
        // previous fragment and the cast would fail.
        home.getSupportFragmentManager().executePendingTransactions();
        return (RechargeFragment) home.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
    }

    private static List<String> tiles(RechargeFragment services) {
        List<String> titles = new ArrayList<>();
        // Titles are read straight from the grid's adapter in adapter order, so the filler entries
        // are counted as well.
        for (int i = 0; i < services.gridView.getAdapter().getCount(); i++) {
            titles.add(((Transfer) services.gridView.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    private Intent tap(RechargeFragment services, int position) {
        // Only the position chooses the tile, since the view is null and the id is 0. The result
        // is null when the tap starts no activity.
        services.gridView.performItemClick(null, position, 0);
        return shadowOf(home).getNextStartedActivity();
    }

    private String balanceLine() {
        return ((TextView) home.findViewById(R.id.bal)).getText().toString();
    }

    private SweetAlertDialog alert() {
        // Takes the newest dialog of any kind, so the cast fails if the latest dialog is not a
        // SweetAlertDialog.
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void tilesFollowTheStatusFlagsThenFourFillers() {
        // For SDealer the list has six service tiles followed by four "\n\n" fillers, ten entries
        // in all.
        assertEquals(Arrays.asList("Add Money", "Prepaid", "DTH", "Postpaid", "Landline", "Electricity", "\n\n", "\n\n", "\n\n", "\n\n"),
                tiles(servicesTab("SDealer")));
        // The vendor's mobrob flag is on, but without the "mrobo" permission.
        assertEquals(Arrays.asList("Prepaid", "DTH", "Electricity", "\n\n", "\n\n", "\n\n", "\n\n"), tiles(servicesTab("Vendor")));
    }

    @Test
    public void tapsOpenOperatorsOrTheirScreen() {
        RechargeFragment services = servicesTab("SDealer");

        Intent prepaid = tap(services, 1);
        assertEquals(OperatorsActivity.class.getName(), prepaid.getComponent().getClassName());
        assertEquals("Prepaid", prepaid.getStringExtra(AppConstants.EXTRA_OPERATOR_TYPE));
        assertEquals("Mobile Recharge", prepaid.getStringExtra(AppConstants.EXTRA_OPERATOR_NAME));
        // Position 0 is "Add Money" in the SDealer list.
        assertEquals(UsingMobRobUPIActivity.class.getName(), tap(services, 0).getComponent().getClassName());
        // Position 7 is the second filler in the ten-entry list, and tapping it starts nothing.
        assertNull(tap(services, 7));

        services.rootView.findViewById(R.id.fab).performClick();
        assertEquals(NotificationsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sendRequestSuccessRedrawsTheHomeHeader() {
        RechargeFragment services = servicesTab("Vendor");
        session.setBalance("42");

        services.sendRequest();
        until(() -> balanceLine().equals("\u20B942.0"));

        assertEquals("\u20B942.0", balanceLine());
    }

    @Test
    public void sendRequestForAnUnknownMobileOpensLogin() {
        RechargeFragment services = servicesTab("Vendor");
        session.setValue("username", "0000000000");

        services.sendRequest();
        until(home::isFinishing);

        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paymentResultSendsThePaymentRequest() {
        RechargeFragment services = servicesTab("Vendor");
        session.setBalance("77");

        // The result intent carries "paid" under "result". The reply to the request that follows
        // redraws the header from the stored balance 77.
        services.onActivityResult(10923, Activity.RESULT_OK, new Intent().putExtra("result", "paid"));
        until(() -> balanceLine().equals("\u20B977.0"));
        assertEquals("\u20B977.0", balanceLine());
    }

    @Test
    public void otherReplyCodes() {
        RechargeFragment services = servicesTab("Vendor");

        services.onResult("101", "Account blocked");
        assertEquals("Account blocked", alert().getContentText());
        services.onResult("ERROR", AppConstants.SERVER_ERROR);
        assertEquals(AppConstants.SERVER_ERROR, alert().getContentText());
        services.onResult("ELSE", "Server not Responding!");
        // For "ELSE" the alert shows the app's own server string, not the message passed in.
        assertEquals(home.getString(R.string.server), alert().getContentText());

        services.onResult("LOGINOTP", "");
        assertEquals(OTPActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // LOGINOTP starts the OTP screen and finishes the home screen.
        assertTrue(home.isFinishing());
    }

    @Test
    public void withoutNetworkAlertsAndSendsNothing() {
        RechargeFragment services = servicesTab("Vendor");
        // With no active network the connectivity check fails before any request is made.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        services.sendRequest();

        assertEquals(home.getString(R.string.network_conn), alert().getContentText());
        // The shared instance is still null, which is how the test sees that no status request was
        // started.
        assertNull(StatusRequest.instance);
    }
}
