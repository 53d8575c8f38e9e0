/*
 * Robolectric tests drive the add-beneficiary screen against the server that ServerTest provides.
 * They cover the validation messages, the searchable bank picker with its IFSC lookup, each
 * account validation outcome, the session-expiry and error alerts, and adding beneficiaries.
 * Helpers open the screen once banks have loaded, fill fields, pick a bank and press a button.
 * After a press they wait until no progress dialog is showing, then read the latest dialog.
 */
package app.beneficiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.quaretix.R;
import com.quaretix.ekodmr.eko.AddBeneMain;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import config.AppConstants;
import data.AppData;
import support.ServerTest;

public class AddBeneficiaryFragmentTest extends ServerTest {
    /**
     * Kept so a test can drive the activity's lifecycle, such as destroying it before a late
     * callback.
     */
    private ActivityController<AddBeneMain> controller;
    private AddBeneMain activity;

    /** The form after the home screen's status reply (the username) and the bank list have come. */
    private void open() {
        home("SDealer");
        controller = Robolectric.buildActivity(AddBeneMain.class).setup();
        activity = controller.get();
        // The wait ends once the bank list holds four entries, which the picker searches below
        // rely on.
        until(() -> AppData.banks.size() == 4);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private CharSequence error(int layout) {
        return ((TextInputLayout) activity.findViewById(layout)).getError();
    }

    private void fill(String name, String account, String mobile) {
        type(R.id.input_name, name);
        type(R.id.input_number, account);
        type(R.id.input_mobile, mobile);
    }

    /** Picks the bank whose name the search finds, in the bank picker. */
    private void pickBank(String search, boolean done) {
        activity.findViewById(R.id.mdi_bank).performClick();
        // The picker is an AlertDialog; typing in its search field filters the list, and each
        // search used here must leave exactly one bank.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(R.id.search_field)).setText(search);
        ListView banks = picker.findViewById(R.id.banklist);
        assertEquals(1, banks.getAdapter().getCount());
        // Position 0 is the single filtered bank. Even when the picker is closed with the negative
        // button, the chosen bank is kept, as later assertions on the bank name show.
        banks.performItemClick(null, 0, 0);
        picker.getButton(done ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    /** Presses a button (Validate first asks to confirm) and waits for the reply; its dialog, if any. */
    private SweetAlertDialog press(int button) {
        // Clears earlier dialogs so the latest one read afterwards belongs to this press.
        ShadowDialog.reset();
        activity.findViewById(button).performClick();
        if (button == R.id.btn_validate) {
            SweetAlertDialog confirm = (SweetAlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(activity.getString(R.string.title), confirm.getTitleText());
            // The confirmation must carry the app title; pressing its confirm button is what sends
            // the request.
            confirm.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        }
        // Waits while a progress dialog is the latest and still showing, which is how a request in
        // flight shows up.
        until(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
        Dialog reply = ShadowDialog.getLatestDialog();
        return reply instanceof SweetAlertDialog ? (SweetAlertDialog) reply : null;
    }

    @Test
    public void prefillsTheUsernameAndValidatesTheForm() {
        open();
        // The username arrives pre-filled as the ten-digit number 9876543210.
        assertEquals("9876543210", text(R.id.input_username));

        // Each press reports the next failing field once the earlier one is fixed: username, then
        // name, account number and mobile. A five-digit username is rejected.
        type(R.id.input_username, "98765");
        activity.findViewById(R.id.btn_addbenef).performClick();
        assertEquals(activity.getString(R.string.err_v_msg_usernamep), error(R.id.input_layout_username));

        type(R.id.input_username, "9876543210");
        activity.findViewById(R.id.btn_addbenef).performClick();
        assertNull(error(R.id.input_layout_username));
        assertEquals(activity.getString(R.string.err_msg_acount_name), error(R.id.input_layout_name));

        fill("Ravi Kumar", "", "9123456789");
        activity.findViewById(R.id.btn_addbenef).performClick();
        assertEquals(activity.getString(R.string.err_msg_acount_number), error(R.id.input_layout_number));

        fill("Ravi Kumar", "123456789012", "91234");
        activity.findViewById(R.id.btn_addbenef).performClick();
        assertEquals(activity.getString(R.string.err_v_msg_mobilep), error(R.id.input_layout_mobile));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void bankPickerSearchesAndTheLookupFillsTheForm() {
        open();
        fill("Ravi Kumar", "123456789012", "9123456789");

        // Searching hdfc and pressing done fills the bank name and triggers an IFSC lookup whose
        // success dialog summarises the form.
        pickBank("hdfc", true);
        assertEquals("HDFC Bank", text(R.id.input_bank));
        until(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);

        SweetAlertDialog summary = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.success), summary.getTitleText());
        assertEquals("HDFC0000001", text(R.id.input_ifsc));
        // The summary joins bank, name, account and IFSC with <br/> separators.
        assertEquals("Bank : HDFC Bank <br/> Name : Ravi Kumar <br/> A/C No. : 123456789012 <br/> IFSC : HDFC0000001", summary.getContentText());
    }

    @Test
    public void validationCodesSetTheIfscRowAndValidateButton() {
        open();
        // A good account at a picked bank (0): success, and OK opens the form again.
        fill("Ravi Kumar", "123456789012", "9123456789");
        pickBank("state", false);
        SweetAlertDialog valid = press(R.id.btn_validate);
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, valid.getAlertType());
        assertEquals("Account 123456789012 at State Bank of India is valid", valid.getContentText());
        valid.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Pressing OK restarts the same screen and finishes this one, so a fresh activity is built
        // below.
        assertEquals(AddBeneMain.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(AddBeneMain.class).setup().get();
        fill("Ravi Kumar", "12", "9123456789");
        View ifscRow = activity.findViewById(R.id.ifscshow);
        View validate = activity.findViewById(R.id.btn_validate);

        // No bank picked: the server needs the branch's IFSC code (41), which is then required.
        press(R.id.btn_validate);
        assertEquals(View.VISIBLE, ifscRow.getVisibility());
        assertEquals(View.VISIBLE, validate.getVisibility());
        // With the IFSC row showing, adding without a code stops at the IFSC field's error.
        activity.findViewById(R.id.btn_addbenef).performClick();
        assertEquals(activity.getString(R.string.err_msg_ifsc_code), error(R.id.input_layout_ifsc));

        // A bad account number (1).
        type(R.id.input_ifsc, "SBIN0000001");
        press(R.id.btn_validate);
        // Code 1 hides the IFSC row again but keeps Validate available for another try.
        assertEquals(View.GONE, ifscRow.getVisibility());
        assertEquals(View.VISIBLE, validate.getVisibility());

        // A bank that cannot validate accounts (4).
        pickBank("punjab", false);
        press(R.id.btn_validate);
        assertEquals(View.VISIBLE, ifscRow.getVisibility());
        // Code 4 shows the IFSC row and hides Validate.
        assertEquals(View.GONE, validate.getVisibility());
    }

    @Test
    public void expiredSessionAndErrorShowTheMessage() {
        open();
        fill("Ravi Kumar", "123456789012", "9123456789");
        // A session id of "expired" makes the server answer the next request with the
        // session-expired message.
        session.saveLoginDetails("101", "tok-101", "expired");

        assertEquals("Your session has expired, log in again", press(R.id.btn_validate).getContentText());

        // The form is found as the fragment in the activity's content view, so its callbacks can
        // be called directly.
        AddBeneficiaryFragment form = (AddBeneficiaryFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // onResult with ERROR shows the given text as the alert's content.
        form.onResult("ERROR", "Connection error, try again!");
        assertEquals("Connection error, try again!", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());

        // An add-beneficiary error that comes after the screen is gone is dropped, with no crash.
        controller.pause().stop().destroy();
        form.onRechargeResponse("ERROR", AppConstants.CONNECTION_ERROR, null);
    }

    @Test
    public void addsBeneficiariesWithTheirBankAndShowsEachResult() {
        open();
        fill("Ravi Kumar", "123456789012", "9123456789");
        pickBank("state", false);

        SweetAlertDialog added = press(R.id.btn_addbenef);
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, added.getAlertType());
        assertEquals("Bank : State Bank of India <br/> Name : Ravi Kumar <br/> A/C No. : 123456789012 <br/> IFSC : SBIN0000001",
                added.getContentText());
        // The server stored the beneficiary with the picked bank's IFSC, so the code travels with
        // the request.
        assertEquals("SBIN0000001", server.userOfType("SDealer").beneficiaries.get(0).optString("ifsc"));

        // Adding the same account again gives a FAILED title with the server's duplicate message.
        SweetAlertDialog again = press(R.id.btn_addbenef);
        assertEquals("FAILED", again.getTitleText());
        assertEquals("Account 123456789012 is already a beneficiary", again.getContentText());

        fill("Meena Das", "998877665544", "9123456780");
        pickBank("punjab", false);
        // A bank that confirms later gives a PENDING title instead of a success alert.
        SweetAlertDialog pending = press(R.id.btn_addbenef);
        assertEquals("PENDING", pending.getTitleText());
        assertEquals("Punjab National Bank will confirm the beneficiary", pending.getContentText());
    }
}
