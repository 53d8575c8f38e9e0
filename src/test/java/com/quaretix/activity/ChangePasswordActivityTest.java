/*
 * Checks the change-password screen: it is opened from the home screen's drawer, its fields are
 * filled in, and the submit button sends the change to the test server. The tests cover a
 * successful change followed by logout, the server's rejection text, an error reply, field
 * validation and the show/hide toggles, and the no-network path. open selects the drawer item,
 * then builds the screen from the intent it started, so the screen receives the same intent the
 * home screen sends.
 */
package com.quaretix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaretix.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.service.StatusRequest;
import cn.pedant.SweetAlert.SweetAlertDialog;
import support.ServerTest;

public class ChangePasswordActivityTest extends ServerTest {

    /** Opens the screen from the home screen's drawer, as a user does. */
    private ChangePasswordActivity open(CustomMain home) {
        // Selecting the item only records the started intent, and the activity is then built from
        // that intent.
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_change_password));
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
    }

    private static void type(ChangePasswordActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private SweetAlertDialog alertAfterSubmit(ChangePasswordActivity activity) {
        // The submit button is the view with id recharge.
        activity.findViewById(R.id.recharge).performClick();
        // The reply arrives later, so this waits until the newest dialog is a SweetAlertDialog; a
        // dialog of another type would not end the wait.
        until(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void changesThePasswordThenLogsOut() {
        CustomMain home = home("Vendor");
        ChangePasswordActivity activity = open(home);
        type(activity, R.id.input_old, "vendor123");
        type(activity, R.id.input_new, "fresh-pass");
        type(activity, R.id.input_conf, "fresh-pass");

        activity.findViewById(R.id.recharge).performClick();
        // A successful change finishes this screen. The asserts then check the stored password,
        // the start of login, the cleared user id and the finished home screen.
        until(activity::isFinishing);

        assertEquals("fresh-pass", server.userOfType("Vendor").password);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", session.getUserId());
        // The home screen that opened this one is finishing as well.
        assertTrue(home.isFinishing());
    }

    @Test
    public void wrongOldPasswordShowsTheServersText() {
        ChangePasswordActivity activity = open(home("Vendor"));
        type(activity, R.id.input_old, "not-it");
        type(activity, R.id.input_new, "fresh-pass");
        type(activity, R.id.input_conf, "fresh-pass");

        SweetAlertDialog alert = alertAfterSubmit(activity);

        assertEquals(activity.getString(R.string.oops), alert.getTitleText());
        assertEquals("The old password is wrong", alert.getContentText());
        // After the rejection the stored password is unchanged.
        assertEquals("vendor123", server.userOfType("Vendor").password);
    }

    @Test
    public void errorReplyShowsItsMessage() {
        ChangePasswordActivity activity = open(home("Vendor"));

        // Calls the reply handler directly, so no request is sent.
        activity.onResult("ERROR", "Server error, try again later!");

        SweetAlertDialog alert = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Server error, try again later!", alert.getContentText());
    }

    @Test
    public void validationRulesAndShowHide() {
        ChangePasswordActivity activity = open(home("Vendor"));
        TextView oldError = activity.findViewById(R.id.errorinputOld);
        TextView newError = activity.findViewById(R.id.errorinputNew);
        TextView confError = activity.findViewById(R.id.errorinputConf);
        EditText confirm = activity.findViewById(R.id.input_conf);

        activity.findViewById(R.id.recharge).performClick();
        // With every field empty, submitting marks the old password as missing.
        assertEquals(View.VISIBLE, oldError.getVisibility());
        assertEquals(activity.getString(R.string.err_msg_old), oldError.getText().toString());

        // The new password is checked on submit too: left empty, nothing is sent.
        StatusRequest.instance = null;
        type(activity, R.id.input_old, "vendor123");
        activity.findViewById(R.id.recharge).performClick();
        assertEquals(View.VISIBLE, newError.getVisibility());
        assertEquals(activity.getString(R.string.err_msg_new), newError.getText().toString());
        assertNull(StatusRequest.instance);

        // New-password checks run as the user types: the three-character "abc" shows
        // err_msg_new_v, and clearing the field hides the error again.
        type(activity, R.id.input_new, "abc");
        assertEquals(View.VISIBLE, newError.getVisibility());
        assertEquals(activity.getString(R.string.err_msg_new_v), newError.getText().toString());
        type(activity, R.id.input_new, "");
        assertEquals(View.GONE, newError.getVisibility());

        type(activity, R.id.input_new, "abcdef");
        type(activity, R.id.input_conf, "abcdeX");
        assertEquals(View.VISIBLE, confError.getVisibility());
        // Index 2 of getCompoundDrawables is the right-hand drawable. A mismatched confirmation
        // shows the error and no drawable; a matching one hides the error and sets the drawable.
        assertNull(confirm.getCompoundDrawables()[2]);
        type(activity, R.id.input_conf, "abcdef");
        assertEquals(View.GONE, confError.getVisibility());
        assertNotNull(confirm.getCompoundDrawables()[2]);

        EditText old = activity.findViewById(R.id.input_old);
        activity.findViewById(R.id.show_hide_pw).performClick();
        // Show switches the old field to a visible-password type and changes the label to "Hide";
        // a second click brings back the password type.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, old.getInputType());
        assertEquals("Hide", ((TextView) activity.findViewById(R.id.show_hide)).getText().toString());
        activity.findViewById(R.id.show_hide_pw).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, old.getInputType());
        // The new-password field has its own toggle and label.
        activity.findViewById(R.id.show_hide_pw_new).performClick();
        assertEquals("Hide", ((TextView) activity.findViewById(R.id.show_hide_new)).getText().toString());
    }

    @Test
    public void withoutNetworkAlertsAndSendsNothing() {
        ChangePasswordActivity activity = open(home("Vendor"));
        // Cleared before submitting, so the null check shows that no request object was made.
        StatusRequest.instance = null;
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type(activity, R.id.input_old, "vendor123");
        type(activity, R.id.input_new, "fresh-pass");
        type(activity, R.id.input_conf, "fresh-pass");

        activity.findViewById(R.id.recharge).performClick();

        assertEquals(activity.getString(R.string.network_conn), ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        assertNull(StatusRequest.instance);
    }
}
