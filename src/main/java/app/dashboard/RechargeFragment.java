/*
 * Shows a grid of service tiles built from the session's status flags, a scrolling banner, and a
 * floating button that opens notifications. A tap is routed by the tile's reference code: most
 * codes start another activity, a few show a toast, and code "52" sends a network request. Both
 * sendRequest and startPaymentRequest pass listener, which is this fragment, so every reply
 * arrives in onResult. onResult hides the progress dialog and branches on the status string.
 * onCreate must run before onCreateView and any tap, because it creates the session, the dialog
 * and the listener that the later methods use.
 */
package app.dashboard;

import adapter.MenuGridAdapter;
import callback.ApiCallback;
import callback.ErrorListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import app.model.Transfer;
import app.service.StatusRequest;
import session.UserSession;
import config.AppConstants;
import config.AppPreferences;
import config.ConnectionUtils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.quaretix.R;
import com.quaretix.activity.JioBookingActivity;
import com.quaretix.activity.LoadMoneyActivity;
import com.quaretix.activity.LoginActivity;
import com.quaretix.activity.NotificationsActivity;
import com.quaretix.activity.OTPActivity;
import com.quaretix.activity.OperatorsActivity;
import com.quaretix.activity.PancardActivity;
import com.quaretix.activity.ScanPayActivity;
import com.quaretix.clare.clareactivity.ClareMoneyActivity;
import com.quaretix.ekodmr.eko.MoneyActivity;
import com.quaretix.ipaydmr.activity.MoneyIPayActivity;
import com.quaretix.usingupi.activity.UsingMobRobUPIActivity;
import com.quaretix.usingupi.activity.UsingUPIActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeFragment extends Fragment implements View.OnClickListener, ApiCallback {
    static {
        // Runs once, when the class is first loaded and before any instance exists, so views
        // inflated by this fragment can use vector drawable resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Used as the Crashlytics log message in every catch block and as the log tag in
     * onActivityResult.
     */
    public static final String TAG = RechargeFragment.class.getSimpleName();
    public View rootView;
    public UserSession session;
    public AppPreferences prefs;
    public TextView marqueeText;
    public GridView gridView;
    public MenuGridAdapter adapter;
    /**
     * Set to this in onCreate and handed to StatusRequest, which is how request results come back
     * to onResult.
     */
    public ApiCallback listener;
    /**
     * Passed unchanged to the MenuGridAdapter constructor in setupGrid. This class never reassigns
     * it.
     */
    public String operatorCode = "OP";
    /**
     * onActivityResult acts only on results that carry this request code. Any other code is
     * ignored.
     */
    public int paymentRequestCode = 10923;
    /**
     * Created in onCreate, shown by sendRequest through showProgress, and hidden in onResult.
     */
    public ProgressDialog progressDialog;
    /**
     * Read from a static constant once in onCreate. A later change to that constant does not reach
     * a fragment that is already created.
     */
    public ErrorListener paymentCallback;
    public String extraValue1 = "0";
    public String extraValue2 = "";
    public String extraValue3 = "";
    public String extraValue4 = "";
    public String extraValue5 = "";
    public String extraValue6 = "";
    public String extraValue7 = "";
    public String extraValue8 = "";
    public String extraValue9 = "";
    public String extraValue10 = "";
    public String extraValue11 = "";
    /**
     * Returns a fragment with no arguments bundle. All of its state is built in onCreate.
     */
    public static RechargeFragment newInstance() {
        return new RechargeFragment();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getActivity() must be non-null here. That holds because onCreate runs after onAttach.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);

        // Both objects are built from the host activity. session is read again on every
        // getMenuItems call and on every request, so flag changes show up the next time the list
        // is built.
        session = new UserSession(getActivity());
        prefs = new AppPreferences(getActivity());
        listener = this;

        // onResult reports success through this listener and skips the call if it is
        // null.
        paymentCallback = AppConstants.RECHARGE_LISTENER;

        // create a progress dialog for later usage
        progressDialog = new ProgressDialog(getActivity());
        // The dialog cannot be dismissed by the user. It closes only through hideProgress, which
        // is called when a result arrives in onResult.
        progressDialog.setCancelable(false);

        // initialize the image loader if it is not initialized yet.
        ImageLoader imageLoader = ImageLoader.getInstance();
        // The image loader is a shared singleton, so it is initialized only once even when several
        // fragments are created.
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));
        }
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same soft input mode is set again so the keyboard stays hidden when the view is
        // recreated without a new onCreate.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        rootView = inflater.inflate(R.layout.fragment_recharges, container, false);
        marqueeText = (TextView)rootView.findViewById(R.id.marqueetext);
        // The banner is shown only when the text has more than one character. For example, ""
        // (length 0) or "A" (length 1) hides the view with GONE, which also frees its space.
        if (session.getMarqueeText().length() > 1){
            // Html.fromHtml renders any markup in the stored text. Single-line mode and
            // setSelected(true) are what let the text scroll as a marquee.
            marqueeText.setText(Html.fromHtml(session.getMarqueeText()));
            marqueeText.setSingleLine(true);
            marqueeText.setSelected(true);
        }else{
            marqueeText.setVisibility(View.GONE);
        }
        // gridView must be assigned before setupGrid, which sets its adapter and click listener.
        gridView = (GridView) rootView.findViewById(R.id.gridview);
        setupGrid();
        // The floating button's clicks go to onClick, which handles only this id.
        rootView.findViewById(R.id.fab).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds the grid from getMenuItems() and routes taps by each item's reference code. A tap
     * reads the tapped item from the adapter, so it stays right if the status flags change later.
     */
    public final void setupGrid() {
        // getMenuItems is called up to three times here, and each call builds a new list from
        // session. The adapter holds only the list from the first guarded call, and the size
        // checks use separate lists.
        try {
            // Because getMenuItems always appends four filler tiles unless it throws first, the
            // list is empty only when reading the very first flag throws. Only then does the else
            // branch hide the grid container.
            if (getMenuItems().size() > 0){
                adapter = new MenuGridAdapter(getActivity(), getMenuItems(), operatorCode);
                    gridView.setAdapter(adapter);

                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                        // Position i is looked up in the adapter's list. An unknown code,
                        // including the "1001" fillers, reaches the final else and returns
                        // without starting anything.
                        String type = ((Transfer) adapterView.getItemAtPosition(i)).getReferenceCode();
                        // Every branch below either assigns intent or returns, so the shared
                        // startActivity call at the end never receives null.
                        Intent intent = null;
                        if (type.equals("0")) {
                            // Codes 0 to 10, 17 and 18 all open OperatorsActivity and differ only
                            // in the type and name extras taken from AppConstants.
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_OPERATOR_TYPE, AppConstants.OPERATOR_TYPE_0);
                            intent.putExtra(AppConstants.EXTRA_OPERATOR_NAME, AppConstants.OPERATOR_NAME_0);

                        }
                        else if (type.equals("1")) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_OPERATOR_TYPE, AppConstants.OPERATOR_TYPE_1);
                            intent.putExtra(AppConstants.EXTRA_OPERATOR_NAME, AppConstants.OPERATOR_NAME_1);

                        }
                        else if (type.equals("2")) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_OPERATOR_TYPE, AppConstants.OPERATOR_TYPE_2);
                            intent.putExtra(AppConstants.EXTRA_OPERATOR_NAME, AppConstants.OPERATOR_NAME_2);

                        } else if (type.equals("3")) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_OPERATOR_TYPE, AppConstants.OPERATOR_TYPE_3);
                            intent.putExtra(AppConstants.EXTRA_OPERATOR_NAME, AppConstants.OPERATOR_NAME_3);

                        }
                        else if (type.equals("4")) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_OPERATOR_TYPE, AppConstants.OPERATOR_TYPE_4);
                            intent.putExtra(AppConstants.EXTRA_OPERATOR_NAME, AppConstants.OPERATOR_NAME_4);

                        } else if (type.equals("5")) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_OPERATOR_TYPE, AppConstants.OPERATOR_TYPE_5);
                            intent.putExtra(AppConstants.EXTRA_OPERATOR_NAME, AppConstants.OPERATOR_NAME_5);
                        }
                        else if (type.equals("6")) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_OPERATOR_TYPE, AppConstants.OPERATOR_TYPE_6);
                            intent.putExtra(AppConstants.EXTRA_OPERATOR_NAME, AppConstants.OPERATOR_NAME_6);

                        } else if (type.equals("7")) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_OPERATOR_TYPE, AppConstants.OPERATOR_TYPE_7);
                            intent.putExtra(AppConstants.EXTRA_OPERATOR_NAME, AppConstants.OPERATOR_NAME_7);

                        } else if (type.equals("8")) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_OPERATOR_TYPE, AppConstants.OPERATOR_TYPE_8);
                            intent.putExtra(AppConstants.EXTRA_OPERATOR_NAME, AppConstants.OPERATOR_NAME_8);

                        }
                        else if (type.equals("9")) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            // Code 9 takes its type extra from a string resource instead of an
                            // AppConstants value.
                            intent.putExtra(AppConstants.EXTRA_OPERATOR_TYPE, getActivity().getResources().getString(R.string.TITLE_INSURANCE_HOME));
                            intent.putExtra(AppConstants.EXTRA_OPERATOR_NAME, AppConstants.OPERATOR_NAME_9);
                        }
                        else if (type.equals("10")) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_OPERATOR_TYPE, AppConstants.OPERATOR_TYPE_10);
                            intent.putExtra(AppConstants.EXTRA_OPERATOR_NAME, AppConstants.OPERATOR_NAME_10);
                        }
                        else if (type.equals("11")) {
                            // Codes 11, 13, 19 and 54 to 56 open their own activities with no
                            // extras and use the shared transition at the end.
                            intent = new Intent(getActivity(), PancardActivity.class);
                        }
                        else if (type.equals("12")) {
                            // Codes 12, 14, 15 and 16 only show a "coming soon" toast and return,
                            // so no activity is started.
                            Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        else if (type.equals("13")) {
                            intent = new Intent(getActivity(), JioBookingActivity.class);
                        }
                        else if (type.equals("14")) {
                            Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        else if (type.equals("15")) {
                            Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        else if (type.equals("16")) {
                            Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        else if (type.equals("17")) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_OPERATOR_TYPE, AppConstants.OPERATOR_TYPE_17);
                            intent.putExtra(AppConstants.EXTRA_OPERATOR_NAME, AppConstants.OPERATOR_NAME_17);
                        }
                        else if (type.equals("18")) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConstants.EXTRA_OPERATOR_TYPE, AppConstants.OPERATOR_TYPE_18);
                            intent.putExtra(AppConstants.EXTRA_OPERATOR_NAME, AppConstants.OPERATOR_TYPE_18);
                        }
                        else if (type.equals("19")) {
                            intent = new Intent(getActivity(), ScanPayActivity.class);
                        }
                        else if (type.equals("50")) {
                            // Codes 50, 51 and 57 start their activity here and return early. They
                            // use the abc_anim_android_rl enter animation instead of the
                            // slide_right one at the end.
                            startActivity(new Intent(getActivity(), LoadMoneyActivity.class));
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                            return;
                        }
                        else if (type.equals("51")) {
                            startActivity(new Intent(getActivity(), UsingUPIActivity.class));
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                            return;
                        }
                        else if (type.equals("57")) {
                            startActivity(new Intent(getActivity(), UsingMobRobUPIActivity.class));
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                            return;
                        }
                        else if (type.equals("52")) {
                            // Starts a network request instead of opening a screen. Its result
                            // comes back through onResult, because listener is this
                            // fragment.
                            sendRequest();
                            return;
                        } else if (type.equals("54")) {
                            intent = new Intent(getActivity(), MoneyIPayActivity.class);
                        }
                        else if (type.equals("55")) {
                            intent = new Intent(getActivity(), MoneyActivity.class);
                        }
                        else if (type.equals("56")) {
                            intent = new Intent(getActivity(), ClareMoneyActivity.class);
                        }
                        else {
                            return;
                        }
                        // This is the shared tail for the branches that set intent. Starting
                        // through the host activity lets overridePendingTransition apply
                        // slide_right to this launch.
                        getActivity().startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                });

            }else{
                // Reached only when the list is empty, which hides the grid area.
                rootView.findViewById(R.id.liner).setVisibility(View.GONE);

            }
            if(getMenuItems().size() > 0){
                // A list with at least one item gets the light tinted background. An empty list
                // shows the no_records drawable instead.
                rootView.findViewById(R.id.coordinator).setBackgroundResource(R.color.black_semi_transparent_10);
            }else{
                rootView.findViewById(R.id.coordinator).setBackgroundResource(R.drawable.no_records);
            }
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Posts the user's mobile number and source to ENDPOINT_SEND_REQUEST. Without a connection, it
     * shows an alert and sends nothing. The progress dialog is shown before sending and stays up
     * until onResult hides it.
     */
    public void sendRequest() {
        try {
            // continue only if the device is connected to a network.
            if (ConnectionUtils.NetworkChecker.isConnected(getActivity())) {
                // showProgress skips show() if the dialog is already up, so a repeated tap does
                // not stack dialogs.
                progressDialog.setMessage("Please wait Loading.....");
                showProgress();

                // The stored username is sent under the mobile number key.
                String username = session.getUsername();
                String source = AppConstants.SOURCE_APP;

                Map<String, String> parameters = new HashMap<String, String>();
                parameters.put(AppConstants.KEY_MOBILE_NUMBER, username);
                parameters.put(AppConstants.KEY_SOURCE, source);

                // StatusRequest is used as a shared instance per context. The reply is delivered
                // to listener, which is onResult here.
                StatusRequest.getInstance(getActivity())
                        .sendRequest(listener, AppConstants.ENDPOINT_SEND_REQUEST, parameters);

            } else {
                // No dialog was shown on this path, so there is nothing for onResult to hide.
                SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn)).show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh list on every call from the status flags in session, in a fixed order. That
     * order is the grid order, and onItemClick indexes into it by position. A flag is enabled only
     * by the exact string "true". If reading a flag throws, the items added so far are returned
     * and the rest are dropped.
     */
    public List<Transfer> getMenuItems(){
        // Every call starts from an empty list, so tiles never accumulate across calls.
        List<Transfer> items = new ArrayList<>();
        try {
            // The tile appears only when the flag is "true" and the "mrobo" permission is held.
            // For example, a flag of "true" without the permission leaves the tile out. A null
            // flag throws here and yields an empty list.
            if (session.getMobRobStatus().equals("true") && session.hasPermission("mrobo")) {
                items.add(new Transfer(57, R.drawable.ic_mobrob, getResources().getString(R.string.ADD_MONEY), "57"));
            }
            // Each service flag is compared with "true" exactly, so "TRUE" or "1" keeps its tile
            // hidden.
            if (session.getPrepaidStatus().equals("true")) {
                items.add(new Transfer(1, R.drawable.ic_prepaid, AppConstants.OPERATOR_TYPE_1, "1"));
            }
            if (session.getDishTvStatus().equals("true")) {
                items.add(new Transfer(5, R.drawable.ic_dishtv, AppConstants.OPERATOR_TYPE_5, "5"));
            }

            if (session.getPostpaidStatus().equals("true")) {
                items.add(new Transfer(2, R.drawable.ic_postpaid, AppConstants.OPERATOR_TYPE_2, "2"));
            }
            if (session.getTelephoneStatus().equals("true")) {
                items.add(new Transfer(3, R.drawable.ic_telephone, AppConstants.OPERATOR_TYPE_3, "3"));
            }
            if (session.getElectricityStatus().equals("true")) {
                items.add(new Transfer(6, R.drawable.ic_elect, AppConstants.OPERATOR_TYPE_6, "6"));
            }

            // Four filler tiles, each with a transparent icon, a blank label and code "1001",
            // always follow the enabled services. For example, three enabled services give 3 + 4 =
            // 7 cells. Tapping a filler does nothing.
            items.add(new Transfer(1001, R.drawable.ic_transparent, "\n\n", "1001"));
            items.add(new Transfer(1001, R.drawable.ic_transparent, "\n\n", "1001"));
            items.add(new Transfer(1001, R.drawable.ic_transparent, "\n\n", "1001"));
            items.add(new Transfer(1001, R.drawable.ic_transparent, "\n\n", "1001"));
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // If a flag read throws, this returns the tiles added before the failure, without the
        // fillers.
        return items;

    }

    public final void hideProgress() {
        // The isShowing check makes this a no-op when no dialog is up, as after
        // startPaymentRequest or an offline sendRequest.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public final void showProgress() {
        // The isShowing check keeps a second call from showing the dialog again.
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Sends user id, token, session, email and source to ENDPOINT_PAYMENT. This method does not
     * show the progress dialog, but onResult still calls hideProgress, which does nothing if the
     * dialog is not showing.
     */
    public final void startPaymentRequest() {
        try {
            // continue only if the device is connected to a network.
            if (ConnectionUtils.NetworkChecker.isConnected(getActivity())) {

                // User id, token, session id and email all come from session at call time. A value
                // the session does not hold is sent as whatever session returns.
                Map<String, String> parameters = new HashMap<>();

                parameters.put(AppConstants.KEY_USER_ID, session.getUserId());
                parameters.put(AppConstants.KEY_TOKEN, session.getToken());
                parameters.put(AppConstants.KEY_SESSION, session.getSessionId());
                parameters.put(AppConstants.KEY_EMAIL, session.getEmail());
                parameters.put(AppConstants.KEY_SOURCE, AppConstants.SOURCE_APP);


                // The reply goes to onResult through listener, just as it does for sendRequest.
                StatusRequest.getInstance(getActivity()).sendRequest(
                        listener,
                        AppConstants.ENDPOINT_PAYMENT, parameters);

            } else {
                // The offline alert is the only feedback here. No request is sent and onResult is
                // not called.
                SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn)).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onClick(View view) {
        try {

            // Only the floating button is handled. Any other view id falls to default and does
            // nothing.
            switch (view.getId()) {
                case R.id.fab:
                    // A failure to open notifications is only printed here. It is not sent to
                    // Crashlytics, because this inner catch stops it from reaching the outer
                    // one.
                    try {
                        // startActivity is called on the fragment here, and the transition is then
                        // applied on the host activity.
                        startActivity(new Intent(getActivity(), NotificationsActivity.class));
                        getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:

            }
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /* Processing activity results. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Results for other request codes skip everything below, including
            // startPaymentRequest.
            if (requestCode == paymentRequestCode) {
                if (resultCode == Activity.RESULT_OK) {
                    // On RESULT_OK, data is read without a null check. If data is null, the
                    // exception jumps to the catch block and startPaymentRequest is not reached.
                    String result = data.getStringExtra("result");

                    if (AppConstants.DEBUG)
                        Log.e(TAG, result.toString());

                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // On RESULT_CANCELED, data and its extra are both checked for null before use.
                    if (data != null) {
                        String result = data.getStringExtra("result");

                        if (result != null) {
                            // the outcome of this check is not used
                            result.equalsIgnoreCase("");
                        }
                    }
                }
                // Runs after OK, after canceled, and after any other result code for this request,
                // as long as nothing above threw.
                startPaymentRequest();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(String status, String message) {
        try {
            // The dialog is hidden first, so it goes away whichever status branch runs, even the
            // ones that leave the screen.
            hideProgress();
            // A null status throws on equals and is sent to the catch block, so no dialog or
            // navigation happens.
            if (status.equals("SUCCESS")) {
                if (paymentCallback != null) {
                    // Runs only when a callback was set in onCreate. Otherwise a success has no
                    // visible effect beyond hiding the dialog.
                    paymentCallback.onRechargeUpdate(session, null, "1", "2");
                }
            } else if (status.equals("LOGINOTP")){
                // A "LOGINOTP" status opens the OTP screen and finishes the host activity, so the
                // user cannot go back to this screen.
                startActivity(new Intent(getActivity(), OTPActivity.class));
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (status.equals("101")){
                // The "101" and "ERROR" statuses both show the server's own message in a warning
                // dialog.
                SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getString(R.string.oops))
                        .setContentText(message);
                dialog.show();
            }  else if (status.equals("FAILED")) {
                // A "FAILED" status sends the user to the login screen and finishes the host
                // activity.
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (status.equals("ERROR")) {
                SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getString(R.string.oops))
                        .setContentText(message);
                dialog.show();
            } else {
                // Any status not matched above shows the generic server error string and ignores
                // message.
                SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.server));
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
