/*
 * Collects a beneficiary's details, checks the account with the server, and then submits the
 * beneficiary. Clicks on the add, validate and bank buttons go through onClick to the validators
 * and then to one of three request helpers: submitBeneficiary, sendTransferRequest or
 * fetchBankCode (reached from the bank picker). Each helper shows the shared progress dialog, and
 * each reply handler hides it first. onResult decides whether the IFSC row and the Validate button
 * are shown, and it sets ifscVisible, which later clicks read. The picker dialog fills bankCode
 * and ifscCode from AppData.banks, and both are sent with the add and validate requests.
 */
package app.beneficiary;

import app.model.Invoice;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.quaretix.R;
import com.quaretix.ekodmr.eko.AddBeneMain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.service.RechargeReportRequest;
import app.service.StatusRequest;

import callback.ResponseListener;
import callback.ApiCallback;

import session.UserSession;
import config.AppConstants;
import config.AppPreferences;
import config.ConnectionUtils;
import app.util.StatusIcons;
import data.AppData;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Form for adding a beneficiary. It handles two kinds of server reply: onRechargeResponse for
 * add-beneficiary and bank-lookup calls, and onResult for account validation. The
 * ifscVisible and ifscRequired flags are set only by onResult, and ifscVisible decides
 * which validators run and which value goes out as the bank id.
 */
public class AddBeneficiaryFragment extends Fragment implements View.OnClickListener, ApiCallback, ResponseListener {

    /**
     * Prefix for the Crashlytics log lines written by the catch blocks below, so the entries can
     * be traced back to this class.
     */
    private static final String LOG_TAG = AddBeneficiaryFragment.class.getSimpleName();
    /**
     * searchField lives in the bank picker dialog and is only assigned when showIfscDialog runs;
     * the other fields are bound in onCreateView.
     */
    private EditText usernameEdit, nameEdit, numberEdit, bankEdit, ifscEdit, mobileEdit,searchField;
    private TextInputLayout usernameLayout,nameLayout,numberLayout,bankLayout,ifscLayout,mobileLayout;
    private CoordinatorLayout coordinatorLayout;
    private UserSession userSession;
    private AppPreferences dataHelper;
    private ProgressDialog progressDialog;
    /**
     * Both start empty and are set only when a bank is tapped in the picker. Until then, add and
     * validate requests send an empty bank code, and the add request sends an empty IFSC code.
     */
    private String bankCode = "", ifscCode = "";
    /**
     * Both start false, so before any validation reply the IFSC field is not validated and
     * validation sends bankCode as the bank id.
     */
    boolean ifscVisible = false, ifscRequired = false;
    /**
     * Kept so that onResult can show or hide the ifscshow row and the Validate button after the
     * view has been built.
     */
    View rootView;

    private ListView bankList;
    /**
     * Rebuilt from AppData.banks by buildBankNames, and replaced by the filtered list while
     * searching. The item click handler reads whichever list is current, so a tapped position
     * always matches what is on screen.
     */
    private ArrayList<String> bankNames;
    ArrayAdapter<String> bankAdapter;
    /**
     * Shows the bank code of the last bank tapped in the picker, so the user can see the selection
     * before pressing Done.
     */
    TextView ifscSelectText;

    /**
     * Both point at this fragment. They are kept as separate fields so each request helper gets
     * the listener type it expects: ResponseListener for add-beneficiary and bank lookup,
     * ApiCallback for account validation.
     */
    private ResponseListener requestCallback;
    private ApiCallback transferCallback;
    /**
     * A new builder is made each time the picker opens, so every dialog starts from a fresh view
     * and a fresh list.
     */
    AlertDialog.Builder ifscDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Set again on every view creation so the keyboard does not open on its own when the form
        // appears; focusView later switches it to always visible when a field fails validation.
        getActivity().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.fragment_ekoaddbenef, container, false);
        // Every view lookup below assumes the fragment_ekoaddbenef layout has these ids; a missing
        // id gives null and a NullPointerException when the view is first used.
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinator);
        usernameLayout = (TextInputLayout) rootView.findViewById(R.id.input_layout_username);
        usernameEdit =  (EditText) rootView.findViewById(R.id.input_username);
        nameLayout = (TextInputLayout) rootView.findViewById(R.id.input_layout_name);
        nameEdit =  (EditText) rootView.findViewById(R.id.input_name);
        numberLayout =  (TextInputLayout) rootView.findViewById(R.id.input_layout_number);
        numberEdit =  (EditText) rootView.findViewById(R.id.input_number);
        bankLayout =  (TextInputLayout) rootView.findViewById(R.id.input_layout_bank);
        bankEdit =  (EditText) rootView.findViewById(R.id.input_bank);
        ifscLayout =  (TextInputLayout) rootView.findViewById(R.id.input_layout_ifsc);
        ifscEdit =  (EditText) rootView.findViewById(R.id.input_ifsc);
        // Starts the field empty. onResult clears it again on every reply.
        ifscEdit.setText("");
        mobileLayout =  (TextInputLayout) rootView.findViewById(R.id.input_layout_mobile);
        mobileEdit =  (EditText) rootView.findViewById(R.id.input_mobile);

        // Validate, add and bank-picker clicks all go to this fragment's onClick, which tells them
        // apart by view id.
        rootView.findViewById(R.id.btn_validate).setOnClickListener(this);

        rootView.findViewById(R.id.btn_addbenef).setOnClickListener(this);
        rootView.findViewById(R.id.mdi_bank).setOnClickListener(this);
        // userSession is created in onCreate, which the fragment lifecycle runs before
        // onCreateView, so it is ready here.
        usernameEdit.setText(userSession.getUsername());

        return rootView;
    }

    /**
     * Builds the objects the views and the request helpers need. It must run before onCreateView,
     * which reads userSession, and before any request, which uses progressDialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getActivity().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);

        // Both fields hold this fragment; the request helpers pass them on so that replies come
        // back to onRechargeResponse and onResult.
        requestCallback = AddBeneficiaryFragment.this;
        transferCallback = AddBeneficiaryFragment.this;
        userSession = new UserSession(getActivity());
        dataHelper = new AppPreferences(getActivity());
        // One progress dialog is shared by every request. It cannot be cancelled, so the user
        // waits until a reply handler calls hideProgress.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
    }

    /**
     * Handles replies to the add-beneficiary and bank-lookup requests. It first dismisses the
     * progress dialog, then builds a single dialog from the reply type and the invoice status, and
     * shows that dialog at the end.
     */
    @Override
    public void onRechargeResponse(String type, String message, Invoice invoice) {
        try {
            // Done before any parsing, so the spinner goes away even if a later step throws and no
            // dialog is shown.
            hideProgress();

            Dialog errdialog;
            // A null type throws a NullPointerException here. The catch block logs it, and
            // invoice too, which may be null there.
            if (type.equals("RECHARGE")) {
                if (invoice != null) {
                    // Statuses are compared exactly and case-sensitively. Any status other than
                    // SUCCESS, PENDING or FAILED ends up in the generic error dialog that shows
                    // the raw remark text.
                    if (invoice.getStatus().equals("SUCCESS")) {
                        userSession.setBalance(invoice.getBalance());
                        // The check is against the four-letter text "null", not a null reference,
                        // so an empty remark still goes to the JSON parser and throws there.
                        if (!invoice.getRemark().equals("null")) {
                            JSONObject jsonObject = new JSONObject(invoice.getRemark());
                            // getJSONObject throws if "data" is missing or is not an object; the
                            // catch then logs the error and no dialog appears.
                            JSONObject result = jsonObject.getJSONObject("data");

                            String status_res = "";

                            // Only keys that are present overwrite their fields, so a reply
                            // without "ifsc" leaves whatever the user typed. A reply without
                            // "bank" leaves status_res empty, and the summary then reads "Bank :
                            // ".
                            if (result.has("recipient_name"))
                                nameEdit.setText(result.getString("recipient_name"));
                            if (result.has("account"))
                                numberEdit.setText(result.getString("account"));
                            if (result.has("ifsc"))
                                ifscEdit.setText(result.getString("ifsc"));
                            if (result.has("bank"))
                                status_res = result.getString("bank");

                            // The summary is read back from the fields after they are filled, so
                            // it shows the merged values. The <br/> tags suggest
                            // SweetAlertDialog renders the content as HTML.
                            String bankData = "Bank : " + status_res + " <br/> Name : " + nameEdit.getText().toString().trim() + " <br/> A/C No. : " + numberEdit.getText().toString().trim() + " <br/> IFSC : " + ifscEdit.getText().toString().trim();
                            // The title comes from StatusIcons using the invoice's error code; the
                            // content is the HTML summary built above.
                            errdialog = new SweetAlertDialog(getActivity(),
                                    SweetAlertDialog.SUCCESS_TYPE)
                                    .setTitleText(StatusIcons.getStatusTitle(getActivity(), invoice.getErrorCode()))
                                    .setContentText(bankData);
                        } else {
                            // Shown when a SUCCESS reply has no remark: the raw status becomes the
                            // title and the text "null" becomes the content.
                            errdialog = new SweetAlertDialog(getActivity(),
                                    SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText(invoice.getStatus())
                                    .setContentText(invoice.getRemark());
                        }
                    } else {
                        // For PENDING and FAILED, the remark is expected to be a JSON object with
                        // a "message" string; if it lacks that key, getString throws and the catch
                        // takes over.
                        if (invoice.getStatus().equals("PENDING")) {
                            // The balance is updated for SUCCESS, PENDING and FAILED, but not for
                            // any other status or when invoice is null.
                            userSession.setBalance(invoice.getBalance());
                            if (!invoice.getRemark().equals("null")) {
                                JSONObject jsonObject = new JSONObject(invoice.getRemark());

                                String message_res;
                                // If "message" is missing, getString throws; the catch logs it,
                                // and no dialog appears.
                                message_res = jsonObject.getString("message");
                                errdialog = new SweetAlertDialog(getActivity(),
                                        SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText(invoice.getStatus())
                                        .setContentText(message_res);
                            } else {
                                errdialog = new SweetAlertDialog(getActivity(),
                                        SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(invoice.getStatus())
                                        .setContentText(invoice.getRemark());
                            }

                        } else if (invoice.getStatus().equals("FAILED")) {
                            userSession.setBalance(invoice.getBalance());
                            if (!invoice.getRemark().equals("null")) {
                                JSONObject jsonObject = new JSONObject(invoice.getRemark());
                                String message_res;
                                message_res = jsonObject.getString("message");
                                // FAILED uses the same SUCCESS_TYPE layout as PENDING, so the two
                                // differ only in the title text, which is the status itself.
                                errdialog = new SweetAlertDialog(getActivity(),
                                        SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText(invoice.getStatus())
                                        .setContentText(message_res);
                            } else {
                                errdialog = new SweetAlertDialog(getActivity(),
                                        SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(invoice.getStatus())
                                        .setContentText(invoice.getRemark());
                            }
                        } else {
                            // Any other status, for example an empty one, shows its raw remark.
                            // Here the remark is not parsed, so non-JSON text cannot throw.
                            errdialog = new SweetAlertDialog(getActivity(),
                                    SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText(invoice.getStatus())
                                    .setContentText(invoice.getRemark());
                        }
                    }
                } else {
                    // A RECHARGE reply without an invoice falls back to the message text passed to
                    // this method.
                    errdialog = new SweetAlertDialog(getActivity(),
                            SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops))
                            .setContentText(message);
                }
            } else if (type.equals("ERROR")) {
                errdialog = new SweetAlertDialog(getActivity(),
                        SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops))
                        .setContentText(message);
            } else {
                errdialog = new SweetAlertDialog(getActivity(),
                        SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops))
                        .setContentText(message);
            }

            // Every branch above assigns errdialog, so exactly one dialog is shown per reply
            // unless an exception skipped this line.
            errdialog.show();
        } catch (Exception e) {
            // invoice is null in the ERROR and fallback branches, so it is logged as "null".
            FirebaseCrashlytics.getInstance().log(LOG_TAG + "  " + String.valueOf(invoice));
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Builds the add-beneficiary request from already-validated values. The reply arrives through
     * onRechargeResponse, and the progress dialog stays up until then.
     */
    private void submitBeneficiary(
            String username,
            String name,
            String num,
            String ifsc,
            String mobile,
            String bankCode,
            String ifscCode) {
        try {
            if (ConnectionUtils.NetworkChecker.isConnected(getActivity())) {
                progressDialog.setMessage(AppConstants.LOADING_MESSAGE);
                showProgress();
                String bankCodeToSend = "";
                // The account field carries the account number joined to either the typed IFSC or
                // the picked bank code. For example, num "1234" with ifsc "X1" gives "1234_X1";
                // with ifsc empty and bankCode "B9" it gives "1234_B9"; with nothing picked it
                // gives "1234_".
                if (ifsc.length() > 0) {
                    bankCodeToSend = num + "_" + ifsc;
                } else {
                    bankCodeToSend = num + "_" + bankCode;
                }

                // Only the session id is read from UserSession here; every other value comes from
                // the arguments, so the caller decides what is sent.
                Map<String, String> data = new HashMap<>();
                data.put(AppConstants.KEY_SESSION, userSession.getSessionId());
                data.put(AppConstants.KEY_BENE_USERNAME, username);
                data.put(AppConstants.KEY_BENE_NAME, name);
                data.put(AppConstants.KEY_BENE_MOBILE, mobile);
                data.put(AppConstants.KEY_BENE_ACCOUNT, bankCodeToSend);
                // ifscCode here is the IFSC stored with the picked bank, not the typed field. That
                // typed value only reaches the server inside the account string above.
                data.put(AppConstants.KEY_BENE_IFSC, ifscCode);
                data.put(AppConstants.KEY_FORMAT, AppConstants.FORMAT_VALUE);

                // requestCallback is this fragment as a ResponseListener, so the reply is handled
                // by onRechargeResponse.
                RechargeReportRequest.getInstance(getActivity()).sendRequest(requestCallback, AppConstants.ADD_BENEFICIARY_URL,
                        data);
            } else {
                // When offline, no request is made and no progress is shown, so no reply handler
                // has to dismiss anything.
                Dialog dialog = new SweetAlertDialog(getActivity(),
                        SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(LOG_TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    /**
     * Opens a searchable list of the banks in AppData.banks. Tapping a bank stores its name, code
     * and IFSC in the form; pressing Done closes the dialog and looks up the stored bank code.
     */
    public void showIfscDialog(Context context) {
        try {
            View promptView = View.inflate(context, R.layout.abc_dialog, null);

            // Fills bankNames before the adapter is built; if AppData.banks is null or empty, the
            // list opens empty.
            buildBankNames();

            ifscSelectText = promptView.findViewById(R.id.ifsc_select);
            bankList = promptView.findViewById(R.id.banklist);

            // This first adapter wraps the list that exists now. Searching later swaps in new
            // adapters rather than changing this one.
            bankAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, bankNames);

            searchField = (EditText) promptView.findViewById(R.id.search_field);

            searchField.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Clearing the search restores the full list by rebuilding it from
                    // AppData.banks.
                    if (s.length() == 0) {
                        buildBankNames();
                        bankList.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, bankNames));
                    } else {
                        // Each keystroke filters the full list again rather than the previous
                        // result, so deleting a character widens the match correctly.
                        buildBankNames();
                        ArrayList<String> searchResults = new ArrayList<>(bankNames.size());
                        for (int i = 0; i < bankNames.size(); i++) {
                            String text = bankNames.get(i);
                            // The match is a case-insensitive substring test, so typing "ba" keeps
                            // both "Alpha Bank" and "BANK TWO".
                            if (text.toLowerCase().contains(s.toString().toLowerCase())) {
                                searchResults.add(text);
                            }
                        }
                        // This empties only the freshly rebuilt full list; the field is then
                        // pointed at the filtered results, which the click handler reads.
                        bankNames.clear();
                        bankNames = searchResults;
                        // A new adapter is set on every change, so the list always shows the
                        // current bankNames object.
                        bankList.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, bankNames));
                    }
                    // This notifies the first adapter, which is no longer attached once a search
                    // has run, so the redraw comes from setAdapter above.
                    bankAdapter.notifyDataSetChanged();

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });


            bankList.setAdapter(bankAdapter);

            bankList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // The tapped name is looked up in AppData.banks by exact, case-sensitive
                    // equality, and the first match wins; if two banks share a name, the later one
                    // can never be picked.
                    if (AppData.banks != null && AppData.banks.size() > 0) {
                        for (int i = 0; i < AppData.banks.size(); i++) {
                            if (AppData.banks.get(i).getBankName().equals(bankNames.get(position))) {
                                bankEdit.setText(AppData.banks.get(i).getBankName());
                                // These two fields are what the add and validate clicks send
                                // later, so a tap here changes the next request even if the user
                                // never presses Done.
                                bankCode = AppData.banks.get(i).getBankCode();
                                ifscCode = AppData.banks.get(i).getIfsc();
                                ifscSelectText.setText(AppData.banks.get(i).getBankCode());
                                // Stops at the first match; the dialog stays open, so the user can
                                // tap another bank before confirming.
                                return;
                            }
                        }
                    }
                }
            });

            // Nothing is built from the dialog's result; the picked values are already in the
            // fields, so Done only triggers the lookup.
            ifscDialog = new AlertDialog.Builder(context)
                    .setView(promptView)
                    .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // Runs even if no bank was tapped, in which case it sends the previous
                            // bankCode, or an empty one the first time.
                            fetchBankCode(bankCode);
                        }
                    })
                    .setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                // Empty on purpose: AlertDialog buttons dismiss the dialog
                                // themselves, and Cancel keeps any bank that was already tapped.
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });

            ifscDialog.create().show();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(LOG_TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Makes a new list on each call instead of clearing the old one, so a list held by an older
     * adapter is not changed under it.
     */
    private void buildBankNames() {
        bankNames = new ArrayList<>();
        if (AppData.banks != null && AppData.banks.size() > 0) {

            for (int i = 0; i < AppData.banks.size(); i++) {
                // Adds at index i on a list that grows by one each time, which is the same as
                // appending, so the order matches AppData.banks.
                bankNames.add(i, AppData.banks.get(i).getBankName());
            }
        }
    }

    /**
     * The bank_code lookup reply comes back through onRechargeResponse, not onResult.
     */
    private void fetchBankCode(String bankCode) {
        try {
            if (ConnectionUtils.NetworkChecker.isConnected(getActivity())) {
                progressDialog.setMessage(AppConstants.LOADING_MESSAGE);
                showProgress();
                Map<String, String> data = new HashMap<>();
                data.put(AppConstants.KEY_SESSION, userSession.getSessionId());
                // The lookup value is the bank code chosen in the picker, and the type string
                // tells the server to treat it as a bank code.
                data.put(AppConstants.KEY_LOOKUP_VALUE, bankCode);
                data.put(AppConstants.KEY_LOOKUP_TYPE, "bank_code");
                data.put(AppConstants.KEY_FORMAT, AppConstants.FORMAT_VALUE);

                RechargeReportRequest.getInstance(getActivity()).sendRequest(requestCallback, AppConstants.BANK_LOOKUP_URL,
                        data);
            } else {
                Dialog dialog = new SweetAlertDialog(getActivity(),
                        SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(LOG_TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Guarded so that it can be called from every reply handler, including replies that arrive
     * after the dialog has already closed.
     */
    private void hideProgress() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Account validation. The reply comes back in onResult, and its code decides whether
     * the IFSC row and the Validate button are shown.
     */
    private void sendTransferRequest(
            String senderId,
            String recipientId,
            String bankId, String acNo) {
        try {
            if (ConnectionUtils.NetworkChecker.isConnected(getActivity())) {
                progressDialog.setMessage(AppConstants.LOADING_MESSAGE);
                showProgress();

                Map<String, String> data = new HashMap<>();
                data.put(AppConstants.KEY_SESSION, userSession.getSessionId());
                data.put(AppConstants.KEY_USERNAME, userSession.getUsername());
                data.put(AppConstants.KEY_SENDER_ID, senderId);
                data.put(AppConstants.KEY_RECIPIENT_ID, recipientId);
                // The caller chooses the bank id: onClick passes the typed IFSC when the IFSC row
                // is visible, and bankCode otherwise.
                data.put(AppConstants.KEY_BANK_ID, bankId);
                data.put(AppConstants.KEY_ACCOUNT_NUMBER, acNo);
                data.put(AppConstants.KEY_FORMAT, AppConstants.FORMAT_VALUE);

                // StatusRequest returns its reply through onResult, which both hides the progress
                // dialog and updates the layout.
                StatusRequest.getInstance(getActivity()).sendRequest(transferCallback,
                        AppConstants.VALIDATE_ACCOUNT_URL,
                        data);
            } else {
                Dialog dialog = new SweetAlertDialog(getActivity(),
                        SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(LOG_TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Guarded so that a second request started while one is pending does not show the dialog
     * twice.
     */
    private void showProgress() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Opens the keyboard only if the view actually takes focus; the validators call this to bring
     * the user to the field that failed.
     */
    private void focusView(View editTest) {
        if (editTest.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Dispatches the three buttons. Each case has its own try, so an error in one button is
     * printed and never reaches the outer Crashlytics catch.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btn_addbenef:
                    try {
                        String username, name, num, ifsc = "", mobile, bank, ifscc;
                        // ifscVisible is set only by onResult, so before any validation reply the
                        // add button skips the IFSC check.
                        if (ifscVisible) {
                            // The && chain stops at the first invalid field, so only that field
                            // shows an error and gets focus; later fields keep their earlier
                            // state.
                            if (validateUsername() && validateName() && validateAccountNumber() && validateIfsc() && validateMobile()) {
                                username = usernameEdit.getText().toString().trim();
                                name = nameEdit.getText().toString().trim();
                                num = numberEdit.getText().toString().trim();
                                ifsc = ifscEdit.getText().toString().trim();
                                mobile = mobileEdit.getText().toString().trim();
                                bank = bankCode;
                                // Both branches send the same bankCode and ifscCode; they differ
                                // only in whether the typed IFSC is validated and included.
                                ifscc = ifscCode;
                            } else {
                                // The validators have already marked the field, so returning
                                // without a message is enough.
                                return;
                            }
                        } else {
                            if (validateUsername() && validateName() && validateAccountNumber() && validateMobile()) {
                                username = usernameEdit.getText().toString().trim();
                                name = nameEdit.getText().toString().trim();
                                num = numberEdit.getText().toString().trim();
                                ifsc = "";
                                mobile = mobileEdit.getText().toString().trim();
                                bank = bankCode;
                                ifscc = ifscCode;
                            } else {
                                return;
                            }
                        }
                        // Reached only after every applicable validator has passed, and the values
                        // have been trimmed.
                        submitBeneficiary(username, name, num, ifsc, mobile, bank, ifscc);
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.btn_validate:
                    try {
                        Dialog errdialog;
                        // Validation asks for confirmation first; the request itself is sent only
                        // from the dialog's Yes button.
                        if (ifscVisible) {
                            if (validateUsername() && validateName() && validateAccountNumber() && validateIfsc() && validateMobile()) {
                                errdialog = new SweetAlertDialog(
                                        getActivity(),
                                        SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.title))
                                        .setContentText(AppConstants.VALIDATE_CONFIRM_MESSAGE)
                                        .setCancelText(getActivity()
                                                .getResources()
                                                .getString(R.string.no))
                                        .setConfirmText(getActivity()
                                                .getResources()
                                                .getString(R.string.yes))
                                        .showCancelButton(true)
                                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

                                            @Override
                                            public void onClick(SweetAlertDialog alert) {
                                                alert.dismissWithAnimation();
                                            }
                                        })
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                                            @Override
                                            public void onClick(SweetAlertDialog alert) {
                                                alert.dismissWithAnimation();
                                                // The account and IFSC are read when Yes is tapped,
                                                // not when Validate was pressed, so edits made while
                                                // the dialog is open are sent.
                                                sendTransferRequest(
                                                        "166",
                                                        "1",
                                                        ifscEdit.getText().toString().trim(),
                                                        numberEdit.getText().toString().trim()
                                                );
                                            }
                                        });
                            } else {
                                return;
                            }

                        } else {
                            // With the IFSC row hidden, the IFSC field is not checked, and the
                            // bank code from the picker stands in as the bank id.
                            if (validateUsername() && validateName() && validateAccountNumber() && validateMobile()) {
                                errdialog = new SweetAlertDialog(
                                        getActivity(),
                                        SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText(getActivity().getResources().getString(R.string.title))
                                        .setContentText(AppConstants.VALIDATE_CONFIRM_MESSAGE)
                                        .setCancelText(getActivity()
                                                .getResources()
                                                .getString(R.string.no))
                                        .setConfirmText(getActivity()
                                                .getResources()
                                                .getString(R.string.yes))
                                        .showCancelButton(true)
                                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

                                            @Override
                                            public void onClick(SweetAlertDialog alert) {
                                                alert.dismissWithAnimation();
                                            }
                                        })
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                                            @Override
                                            public void onClick(SweetAlertDialog alert) {
                                                alert.dismissWithAnimation();
                                                // If no bank has been picked, bankCode is empty and
                                                // the request goes out with an empty bank id.
                                                sendTransferRequest(
                                                        "166",
                                                        "1",
                                                        bankCode,
                                                        numberEdit.getText().toString().trim()
                                                );
                                            }
                                        });
                            } else {
                                return;
                            }
                        }
                        // Reached only when the matching validators passed, so errdialog is always
                        // assigned here.
                        errdialog.show();
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Opens the bank picker; the last case needs no break.
                case R.id.mdi_bank:
                    try {
                        showIfscDialog(getActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(LOG_TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Requires at least ten characters after trimming. An empty field gets the "missing" message,
     * and for example "12345" (five characters) gets the "invalid" message. Digits are not
     * checked.
     */
    private boolean validateMobile() {
        try {
            if (mobileEdit.getText().toString().trim().length() < 1) {
                mobileLayout.setError(getString(R.string.err_msg_mobilep));
                focusView(mobileEdit);
                return false;
            } else if (mobileEdit.getText().toString().trim().length() <= 9) {
                mobileLayout.setError(getString(R.string.err_v_msg_mobilep));
                focusView(mobileEdit);
                return false;
            } else {
                // Disabling the error also removes the message a failed check left earlier.
                mobileLayout.setErrorEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(LOG_TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }
    /**
     * Passes any name that is not blank after trimming.
     */
    private boolean validateName() {
        try {
            if (nameEdit.getText().toString().trim().length() < 1) {
                nameLayout.setError(getString(R.string.err_msg_acount_name));
                focusView(nameEdit);
                return false;
            } else {
                nameLayout.setErrorEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(LOG_TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    /**
     * Only checks that the account number is not blank; length and characters are not checked.
     */
    private boolean validateAccountNumber() {
        try {
            if (numberEdit.getText().toString().trim().length() < 1) {
                numberLayout.setError(getString(R.string.err_msg_acount_number));
                focusView(numberEdit);
                return false;
            } else {
                numberLayout.setErrorEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(LOG_TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    /**
     * Handles the account-validation reply. The status code chooses between a success dialog that
     * leaves the screen, one of three layouts that show or hide the IFSC row and the Validate
     * button, and a warning for the rest.
     */
    @Override
    public void onResult(String status, String message) {
        try {
            hideProgress();

            // Because this runs before the branches, after a "41" or "4" reply the user must type
            // the IFSC again before validateIfsc passes.
            ifscEdit.setText("");
            // Status codes are compared as exact strings, so "00" or " 0" falls into the generic
            // warning.
            if (status.equals("0")) {
                SweetAlertDialog errdialog;
                errdialog = new SweetAlertDialog(
                        getActivity(),
                        SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText(getActivity().getResources().getString(R.string.success))
                        .setContentText(message)
                        .setConfirmText(getActivity()
                                .getResources()
                                .getString(R.string.ok))
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                            @Override
                            public void onClick(SweetAlertDialog alert) {
                                alert.dismiss();

                                // Tapping OK opens AddBeneMain and finishes the current activity,
                                // so the user does not come back to this form.
                                Intent intent = new Intent(getActivity(), AddBeneMain.class);
                                getActivity().startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                                getActivity().finish();

                            }
                        });
                errdialog.show();

                // The fields are cleared as soon as the dialog shows, before OK is tapped; the
                // username field is kept.
                nameEdit.setText("");
                numberEdit.setText("");
                ifscEdit.setText("");
                mobileEdit.setText("");
            } else if (status.equals("41")) {
                ifscVisible = true;
                ifscRequired = true;
                rootView.findViewById(R.id.ifscshow).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.btn_validate).setVisibility(View.VISIBLE);
            } else if (status.equals("4")) {
                ifscVisible = true;
                ifscRequired = false;
                rootView.findViewById(R.id.ifscshow).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.btn_validate).setVisibility(View.GONE);
            } else if (status.equals("1")) {
                ifscVisible = false;
                ifscRequired = true;
                rootView.findViewById(R.id.ifscshow).setVisibility(View.GONE);
                rootView.findViewById(R.id.btn_validate).setVisibility(View.VISIBLE);
            } else if (status.equals("PP")) {
                ifscVisible = false;
                ifscRequired = false;
                SweetAlertDialog errdialog;
                errdialog = new SweetAlertDialog(
                        getActivity(),
                        SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(message);
                errdialog.show();
            } else if (status.equals("ERROR")) {
                Dialog errdialog = new SweetAlertDialog(
                        getActivity(),
                        SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops)).setContentText(message);
                errdialog.show();
            } else {
                Dialog errdialog = new SweetAlertDialog(
                        getActivity(),
                        SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops)).setContentText(message);
                errdialog.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(LOG_TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Uses the same rule as validateMobile: blank gets one message, and 1 to 9 characters gets the
     * other. For example, a nine-character username fails, and a ten-character one passes.
     */
    private boolean validateUsername() {
        try {
            if (usernameEdit.getText().toString().trim().length() < 1) {
                usernameLayout.setError(getString(R.string.err_msg_usernamep));
                focusView(usernameEdit);
                return false;
            } else if (usernameEdit.getText().toString().trim().length() <= 9) {
                usernameLayout.setError(getString(R.string.err_v_msg_usernamep));
                focusView(usernameEdit);
                return false;
            } else {
                usernameLayout.setErrorEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(LOG_TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    /**
     * Called only when ifscVisible is true. It requires a non-blank IFSC; format and length are
     * not checked.
     */
    private boolean validateIfsc() {
        try {
            if (ifscEdit.getText().toString().trim().length() < 1) {
                ifscLayout.setError(getString(R.string.err_msg_ifsc_code));
                focusView(ifscEdit);
                return false;
            } else {
                ifscLayout.setErrorEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(LOG_TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }
}
