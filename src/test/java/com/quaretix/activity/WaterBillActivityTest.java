package com.quaretix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaretix.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.service.RechargeReportRequest;
import cn.pedant.SweetAlert.SweetAlertDialog;
import config.AppConstants;
import support.ServerTest;

public class WaterBillActivityTest extends ServerTest {
    /**
     * Kept so a test can check, after a payment, that the home screen's balance header shows the
     * new balance.
     */
    private CustomMain home;

    /** The home screen first (it initialises the image loader), then the bill screen for an operator. */
    private WaterBillActivity open(String operatorId) {
        home = home("Vendor");
        Intent intent = new Intent(app, WaterBillActivity.class)
                .putExtra(AppConstants.EXTRA_RECHARGE_TYPE, AppConstants.OPERATOR_TYPE_8)
                .putExtra(AppConstants.EXTRA_OPERATOR_ID, operatorId)
                .putExtra(AppConstants.EXTRA_OPERATOR_NAME, "City Water")
                .putExtra(AppConstants.EXTRA_ICON_URL, "");
        // setup() takes the activity through create, start and resume, so the form exists and is
        // showing when the test starts clicking.
        return Robolectric.buildActivity(WaterBillActivity.class, intent).setup().get();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Fills the form, confirms and waits for the result dialog. */
    private SweetAlertDialog pay(WaterBillActivity activity, String amount) {
        ((EditText) activity.findViewById(R.id.input_number)).setText("WB-1001");
        ((EditText) activity.findViewById(R.id.input_amount)).setText(amount);
        activity.findViewById(R.id.recharge).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog shows the amount as typed with a rupee sign, for example "₹250". The
        // server's remark later formats the same amount with two decimals.
        assertEquals("\u20B9" + amount, text(confirm.findViewById(R.id.amount)));
        assertEquals("City Water", text(confirm.findViewById(R.id.operator)));
        assertEquals("WB-1001", text(confirm.findViewById(R.id.number)));
        confirm.findViewById(R.id.positive).performClick();
        // The reply comes back on the main looper, so until keeps idling it until a
        // SweetAlertDialog is the latest dialog. If none appears within 10 s, the cast below
        // throws.
        until(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void paysTheBillAndTheHomeHeaderFollows() {
        WaterBillActivity activity = open("WB1");

        SweetAlertDialog result = pay(activity, "250");

        // 250 is below 1000 and within the balance, so the server answers SUCCESS and debits the
        // Vendor: 2500 - 250 = 2250.
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, result.getAlertType());
        assertEquals("SUCCESS", result.getTitleText());
        assertEquals("\u20B9250.00 for WB-1001 paid", result.getContentText());
        assertEquals(2250.0, server.userOfType("Vendor").balance, 0.001);
        // The test expects the screens to show the balance as "2250.0", not as the server's
        // "2250.00".
        assertEquals("\u20B92250.0", text(activity.findViewById(R.id.balance)));
        assertEquals("\u20B92250.0", text(home.findViewById(R.id.bal)));
        // After a successful payment both fields are expected to be cleared, ready for the next
        // bill.
        assertEquals("", text(activity.findViewById(R.id.input_number)));
        assertEquals("", text(activity.findViewById(R.id.input_amount)));
    }

    @Test
    public void pendingAndFailedBills() {
        WaterBillActivity activity = open("WB1");

        // 1500 is at least 1000, so the server answers PENDING but still takes the money: 2500 -
        // 1500 = 1000. The dialog stays of success type and only its title says PENDING.
        SweetAlertDialog pending = pay(activity, "1500");
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, pending.getAlertType());
        assertEquals("PENDING", pending.getTitleText());
        assertEquals("\u20B91000.0", text(activity.findViewById(R.id.balance)));

        // Clears the dialogs recorded so far, so the second pay reads only the dialogs of the
        // second payment.
        ShadowDialog.reset();
        // 5000 is more than the remaining 1000, so the server refuses, the remark quotes
        // "1000.00", and the balance stays the same.
        SweetAlertDialog failed = pay(activity, "5000");
        assertEquals(SweetAlertDialog.ERROR_TYPE, failed.getAlertType());
        assertEquals("FAILED", failed.getTitleText());
        assertEquals("Insufficient balance: \u20B91000.00 available", failed.getContentText());
        assertEquals("\u20B91000.0", text(activity.findViewById(R.id.balance)));
    }

    @Test
    public void validationRules() {
        WaterBillActivity activity = open("WB1");
        TextView numberError = activity.findViewById(R.id.errorNumber);
        TextView amountError = activity.findViewById(R.id.errorinputAmount);

        // Clicked with both fields empty, so only the number error shows at first.
        activity.findViewById(R.id.recharge).performClick();
        assertEquals(View.VISIBLE, numberError.getVisibility());
        assertEquals(activity.getString(R.string.err_msg_acount_number), text(numberError));

        ((EditText) activity.findViewById(R.id.input_number)).setText("WB-1001");
        activity.findViewById(R.id.recharge).performClick();
        assertEquals(View.GONE, numberError.getVisibility());
        assertEquals(View.VISIBLE, amountError.getVisibility());
        // With the amount still empty, no confirm dialog may open at all.
        assertNull(ShadowDialog.getLatestDialog());

        ((EditText) activity.findViewById(R.id.input_amount)).setText("0");
        // The amount field is expected to drop a leading 0 as it is typed, so a zero amount can
        // never be entered.
        assertEquals("", text(activity.findViewById(R.id.input_amount)));
    }

    @Test
    public void withoutOperatorAsksToSelectItAgain() {
        // An empty operator id stands for no chosen operator.
        WaterBillActivity activity = open("");
        ((EditText) activity.findViewById(R.id.input_number)).setText("WB-1001");
        ((EditText) activity.findViewById(R.id.input_amount)).setText("100");

        activity.findViewById(R.id.recharge).performClick();

        // Even with the form filled, the screen asks the user to pick the operator again instead
        // of confirming.
        assertEquals(activity.getString(R.string.select_op_again), ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
    }

    @Test
    public void errorResultShowsOopsWithTheMessage() {
        WaterBillActivity activity = open("WB1");

        // Calls the reply callback directly with an ERROR status, with no request involved. The
        // third argument is null.
        activity.onRechargeResponse("ERROR", AppConstants.SERVER_ERROR, null);

        SweetAlertDialog alert = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(activity.getString(R.string.oops), alert.getTitleText());
        assertEquals(AppConstants.SERVER_ERROR, alert.getContentText());
    }

    @Test
    public void withoutNetworkAlertsAndSendsNothing() {
        WaterBillActivity activity = open("WB1");
        // Clearing the active network makes the device look offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        // Calls sendRecharge directly, bypassing the form and its validation.
        activity.sendRecharge("WB-1001", "100", "WB1", "", "");

        assertEquals(activity.getString(R.string.network_conn), ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        // ServerTest resets this instance to null before each test, so it staying null shows that
        // no report request was created.
        assertNull(RechargeReportRequest.instance);
        // The seeded 2500 is untouched, so nothing reached the server.
        assertEquals(2500.0, server.userOfType("Vendor").balance, 0.001);
    }
}
