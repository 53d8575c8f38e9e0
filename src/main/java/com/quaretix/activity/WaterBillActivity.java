/*
 * Collects an account number and amount for a bill payment to the operator named in the launching
 * intent, confirms them in a dialog and submits them to the recharge endpoint. onCreate reads the
 * operator extras and wires the views, InputWatcher hides error labels while the user types, and
 * onClick checks the operator, number and amount before offering the confirmation. Its positive
 * button calls sendRecharge, which hands the form to RechargeReportRequest with this activity as
 * the listener, so the reply comes back through onRechargeResponse. The progress dialog opened in
 * sendRecharge is closed there, and the balance label mirrors the session balance.
 */
package com.quaretix.activity;

import app.model.Invoice;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.quaretix.R;

import confirm.ConfirmDialog;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import app.service.RechargeReportRequest;

import session.UserSession;

import java.util.HashMap;
import java.util.Map;

import config.AppConstants;
import config.AppPreferences;
import config.ConnectionUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import cn.pedant.SweetAlert.SweetAlertDialog;

import callback.ResponseListener;

/**
 * Acts as its own click handler and as the ResponseListener for the recharge request, so button
 * taps and server replies both land on this instance.
 */
public class WaterBillActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {

    public static final String TAG = WaterBillActivity.class.getSimpleName();

    public Toolbar toolbar;
    public CoordinatorLayout coordinatorLayout;
    public EditText numberField, amountField;
    public TextView numberError, amountError, marqueeText, balanceText, operatorText;
    public Button rechargeButton;
    public Context context;
    public ProgressDialog progressDialog;
    public UserSession sessionManager;
    public AppPreferences preferenceStore;
    public ImageView iconView;
    /**
     * Read from the intent extras and not used after that; the request always sends
     * AppConstants.RECHARGE_TYPE_VALUE instead.
     */
    public String rechargeType = "Recharge";
    public ResponseListener listener;
    /**
     * Each of these stays empty unless the launching intent carries extras, and becomes null if
     * the extras exist but lack the key, since Bundle.get returns null for a missing key.
     */
    public String operatorName = "", operatorId = "", iconUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The hidden mode is set before setContentView so the keyboard does not pop up while the
        // layout is first shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waterbill);
        context = this;
        listener = this;
        sessionManager = new UserSession(context);
        preferenceStore = new AppPreferences(context);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {

                // Each extra is cast straight to String, so a non-string value throws
                // ClassCastException, which the catch below logs while the remaining fields keep
                // their defaults.
                rechargeType = (String) extras.get(AppConstants.EXTRA_RECHARGE_TYPE);
                operatorId = (String) extras.get(AppConstants.EXTRA_OPERATOR_ID);
                iconUrl = (String) extras.get(AppConstants.EXTRA_ICON_URL);
                operatorName = (String) extras.get(AppConstants.EXTRA_OPERATOR_NAME);

            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorprepaid);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(AppConstants.TITLE_RECHARGE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        marqueeText = (TextView) findViewById(R.id.marqueetext);
        marqueeText.setSingleLine(true);
        marqueeText.setText(Html.fromHtml(sessionManager.getMarqueeText()));
        marqueeText.setSelected(true);

        balanceText = (TextView) findViewById(R.id.balance);
        // The balance goes through Double, so a stored balance of 12 is shown as the currency
        // symbol followed by "12.0".
        balanceText.setText(AppConstants.CURRENCY_SYMBOL + Double.valueOf(sessionManager.getBalance()).toString());

        iconView = (ImageView) findViewById(R.id.icon);

        // Passing null options makes the image loader use its default display options for the
        // operator icon.
        ImageLoader.getInstance().displayImage(iconUrl, iconView, (DisplayImageOptions) null);

        operatorText = (TextView) findViewById(R.id.input_op);
        operatorText.setText(operatorName);

        numberField = (EditText) findViewById(R.id.input_number);
        // Requests focus on the number field; the keyboard mode it sets is replaced by the hidden
        // mode set again at the end of onCreate.
        focusAndShowKeyboard(numberField);
        numberError = (TextView) findViewById(R.id.errorNumber);


        amountField = (EditText) findViewById(R.id.input_amount);
        amountError = (TextView) findViewById(R.id.errorinputAmount);

        rechargeButton = (Button) findViewById(R.id.recharge);

        // The listener is attached to the same view held in rechargeButton, and onClick dispatches
        // on that view's id.
        findViewById(R.id.recharge).setOnClickListener(this);

        // Each field gets its own watcher, which keeps a reference to its view so onTextChanged
        // can tell the two fields apart by id.
        numberField.addTextChangedListener(new InputWatcher(numberField));

        amountField.addTextChangedListener(new InputWatcher(amountField));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }


    /**
     * Returns false and shows the error label only when the trimmed number is empty, so "   "
     * counts as empty; if the check itself throws, the exception is logged and the field is
     * treated as valid.
     */
    public final boolean validateNumberField() {

        try {
            if (numberField.getText().toString().trim().length() < 1) {
                numberError.setText(getString(R.string.err_msg_acount_number));
                numberError.setVisibility(View.VISIBLE);
                focusAndShowKeyboard(numberField);
                return false;
            } else {
                numberError.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return true;
    }

    /**
     * Applies the same empty-after-trim rule as the number check; only emptiness is tested, so any
     * non-blank text passes, and an exception also yields true.
     */
    public final boolean validateAmountField() {

        try {
            if (amountField.getText().toString().trim().length() < 1) {
                amountError.setText(getString(R.string.err_msg_amount));
                amountError.setVisibility(View.VISIBLE);
                focusAndShowKeyboard(amountField);
                return false;
            } else {
                amountError.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  validateAmount");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return true;
    }


    /**
     * Unlike the field checks, this returns false when it throws, so a failure while building the
     * warning dialog still blocks the recharge.
     */
    public final boolean validateOperator() {
        try {
            if (operatorId == null || operatorId.equals("")) {
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).setTitleText(context.getResources().getString(R.string.oops)).setContentText(context.getResources().getString(R.string.select_op_again)).show();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  validateOP");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    /**
     * The visible keyboard mode is applied only when the view actually takes focus.
     */
    public final void focusAndShowKeyboard(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Non-static inner class, so it reaches the activity's fields through the static accessors
     * with WaterBillActivity.this.
     */
    public class InputWatcher implements android.text.TextWatcher {
        public View watchedView;

        public InputWatcher(View view) {
            watchedView = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            // While typing, a non-empty field always passes validation and an empty field just
            // hides its label, so error labels are never shown from here; they appear only through
            // the click path.
            switch (watchedView.getId()) {

                case R.id.input_number:
                    try {
                        if (!getNumberField(WaterBillActivity.this).getText().toString().trim().isEmpty()) {
                            validateNumberField();

                        } else {
                            getNumberError(WaterBillActivity.this).setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().log(TAG + "  input_pn");
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    break;

                case R.id.input_amount:
                    if (!getAmountField(WaterBillActivity.this).getText().toString().trim().isEmpty()) {
                        validateAmountField();

                        // a leading zero alone is cleared
                        if (getAmountField(WaterBillActivity.this).getText().toString().trim().equals("0")) {

                            // Typing "0" as the first character, or leaving a field whose trimmed
                            // text is "0", empties it; "10" is kept because its trimmed text is
                            // not "0". This setText re-enters onTextChanged with empty text, which
                            // takes the else branch and hides the amount error.
                            getAmountField(WaterBillActivity.this).setText("");
                        }

                    } else {
                        getAmountError(WaterBillActivity.this).setVisibility(View.GONE);
                    }
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * The outer catch also logs anything thrown outside the recharge case.
     */
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {

                case R.id.recharge:
                    try {
                        // The && chain stops at the first failing check, so only one problem is
                        // reported per tap, starting with the operator.
                        if (validateOperator() && validateNumberField() && validateAmountField()) {
                            new ConfirmDialog.Builder(this).setIcon(iconView.getDrawable()).setAmount(AppConstants.CURRENCY_SYMBOL + amountField.getText().toString().trim()).setOperatorName(operatorName).setNumber(numberField.getText().toString().trim()).setNegativeColor(R.color.red).setNegativeText(getResources().getString(R.string.cancel)).setNegativeListener(new ConfirmDialog.NegativeClickListener() {
                                @Override
                                public void onClick(View view, Dialog dialog) {
                                    dialog.dismiss();
                                }
                            }).setPositiveText(getResources().getString(R.string.Continue)).setPositiveColor(R.color.green).setPositiveListener(new ConfirmDialog.PositiveClickListener() {
                                @Override
                                public void onClick(View view, Dialog dialog) {
                                    dialog.dismiss();
                                    // Fields are read again when Continue is pressed, not captured
                                    // when the dialog was built; the two extra request fields are
                                    // always sent empty from this screen.
                                    startRecharge(WaterBillActivity.this, getNumberField(WaterBillActivity.this).getText().toString().trim(), getAmountField(WaterBillActivity.this).getText().toString().trim(), getOperatorId(WaterBillActivity.this), "", "");

                                }
                            }).build().showDialog();
                        }
                        ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(amountField.getWindowToken(), 0);
                        // The keyboard is hidden after every tap, whether or not validation
                        // passed.
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().log(TAG + "  rechclk()");
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The isShowing guards make both methods no-ops when the dialog is already in the requested
     * state, so repeated calls are harmless.
     */
    public final void showProgress() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public final void dismissProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * These static accessors let the inner watcher and the anonymous dialog listeners reach
     * instance fields through an explicit activity reference.
     */
    public static EditText getNumberField(WaterBillActivity activity) {
        return activity.numberField;

    }

    public static EditText getAmountField(WaterBillActivity activity) {
        return activity.amountField;
    }

    public static String getOperatorId(WaterBillActivity activity) {
        return activity.operatorId;
    }


    /**
     * Forwards to sendRecharge on the given activity without extra checks.
     */
    public static void startRecharge(WaterBillActivity activity, String accountNumber, String amount, String operatorId, String field1, String field2) {
        activity.sendRecharge(accountNumber, amount, operatorId, field1, field2);
    }

    public static TextView getNumberError(WaterBillActivity activity) {
        return activity.numberError;
    }

    public static String getTag() {
        return TAG;
    }

    public static boolean validateNumber(WaterBillActivity activity) {
        return activity.validateNumberField();
    }

    public static TextView getAmountError(WaterBillActivity activity) {
        return activity.amountError;
    }

    public static boolean validateAmount(WaterBillActivity activity) {

        return activity.validateAmountField();
    }


    /**
     * When the network check fails, a warning dialog is shown and no progress dialog is opened, so
     * nothing waits for a response.
     */
    public final void sendRecharge(final String number, final String amount, final String operatorId, final String field1, final String field2) {
        try {
            if (ConnectionUtils.NetworkChecker.isConnected(context)) {
                progressDialog.setMessage(getResources().getString(R.string.please_wait));
                showProgress();

                // Request parameters keyed by AppConstants names: the session token, the form
                // values and a fixed recharge type.
                Map<String, String> map = new HashMap<>();
                map.put(AppConstants.PARAM_TOKEN, sessionManager.getToken());
                map.put(AppConstants.PARAM_NUMBER, number);
                map.put(AppConstants.PARAM_OPERATOR_ID, operatorId);
                map.put(AppConstants.PARAM_AMOUNT, amount);
                map.put(AppConstants.PARAM_FIELD_1, field1);
                map.put(AppConstants.PARAM_FIELD_2, field2);
                map.put(AppConstants.PARAM_RECHARGE_TYPE, AppConstants.RECHARGE_TYPE_VALUE);

                // The progress dialog stays up until onRechargeResponse runs on this listener.
                RechargeReportRequest.getInstance(context).sendRequest(listener, AppConstants.URL_RECHARGE, map);

            } else {
                // Nothing is sent here, and the form keeps its contents so the user can retry.
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.network_conn)).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  oRC");
            FirebaseCrashlytics.getInstance().recordException(e);

        }

    }

    /**
     * Called by the request with a result code, a message and an invoice; it closes the progress
     * dialog first in every case.
     */
    @Override
    public void onRechargeResponse(String result, String msg, Invoice invoice) {
        try {
            dismissProgress();
            // An invoice counts only when the result is "RECHARGE"; "RECHARGE" with a null invoice
            // falls through to the generic server warning below.
            if (result.equals("RECHARGE") && invoice != null) {

                Dialog dialog;
                // SUCCESS and PENDING both store the returned balance and show a success dialog;
                // FAILED stores it too but shows an error dialog.
                if (invoice.getStatus().equals("SUCCESS")) {
                    sessionManager.setBalance(invoice.getBalance());
                    balanceText.setText(AppConstants.CURRENCY_SYMBOL + Double.valueOf(sessionManager.getBalance()).toString());

                    dialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE).setTitleText(invoice.getStatus()).setContentText(invoice.getRemark());
                } else if (invoice.getStatus().equals("PENDING")) {
                    sessionManager.setBalance(invoice.getBalance());
                    balanceText.setText(AppConstants.CURRENCY_SYMBOL + Double.valueOf(sessionManager.getBalance()).toString());
                    dialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE).setTitleText(invoice.getStatus()).setContentText(invoice.getRemark());
                } else if (invoice.getStatus().equals("FAILED")) {
                    sessionManager.setBalance(invoice.getBalance());
                    balanceText.setText(AppConstants.CURRENCY_SYMBOL + Double.valueOf(sessionManager.getBalance()).toString());
                    dialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE).setTitleText(invoice.getStatus()).setContentText(invoice.getRemark());
                } else {
                    // Any other status leaves the stored balance unchanged and only shows a
                    // warning with the invoice remark.
                    dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).setTitleText(invoice.getStatus()).setContentText(invoice.getRemark());
                }

                dialog.show();
                // The form is cleared only after an invoice came back; on the error paths the
                // entered values are kept.
                numberField.setText("");
                amountField.setText("");

            } else {
                Dialog dialog;
                // Only "ERROR" shows the server's message; any other result gets the generic
                // server text.
                if (result.equals("ERROR")) {
                    dialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE).setTitleText(getString(R.string.oops)).setContentText(msg);
                } else {
                    dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.server));
                }
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  oR");
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }
}
