/*
 * Shows the user's payment requests in a sticky-header list with pull-to-refresh, backed by the
 * shared AppData.paymentRequests list. When the device is online, loadRequests posts the session
 * id and client key to the payment-request URL through ApiClient. The reply arrives in onResult,
 * which stops the spinner and either rebuilds the adapter from the shared list or shows a warning
 * dialog. onAttach and onCreate must run first, since they set activity, session and the callback
 * fields that onCreateView and loadRequests use. The fragment also registers itself in a static
 * field so other code can trigger a reload through onRefreshRequested.
 */
package app.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaretix.R;

import java.util.HashMap;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import adapter.RequestListAdapter;
import config.AppConstants;
import config.ConnectionUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import data.AppData;
import cn.pedant.SweetAlert.SweetAlertDialog;
import callback.ApiCallback;
import listener.ResponseHandler;
import app.service.ApiClient;
import session.UserSession;

/**
 * Acts as its own ApiCallback and ResponseHandler; the two interface fields below both point to
 * this instance.
 */
public class PaymentRequestFragment extends Fragment implements ApiCallback, ResponseHandler {
    public static final String TAG = PaymentRequestFragment.class.getSimpleName();

    public View rootView;
    /**
     * Set in onAttach and again in onCreate; every dialog and network call in this class uses it.
     */
    public Activity activity = null;
    public StickyListHeadersListView stickyListView;

    public ApiCallback apiCallback;
    public ResponseHandler responseHandler;

    public SwipeRefreshLayout swipeRefresh;


    public UserSession session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity comes from onAttach or onCreate, and both run before the view is created.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); 
        rootView = inflater.inflate(R.layout.fragment_paymentrequest_my, container, false);

        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swirefersh);
        swipeRefresh.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);
        stickyListView = (StickyListHeadersListView) rootView.findViewById(R.id.activity_stickylistheaders_listview);


        // Shows whatever the shared list already holds until a reply rebuilds the adapter.
        RequestListAdapter requestListAdapter = new RequestListAdapter(getActivity(), AppData.paymentRequests, responseHandler);
        stickyListView.setAdapter(requestListAdapter);
        try {
            loadRequests();

            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadRequests();
                }
            });
        } catch (Exception e) {
            // loadRequests catches its own exceptions, so this handler covers the listener setup.
            swipeRefresh.setRefreshing(false);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released with the fragment, unless a newer one has registered since.
        if (AppConstants.paymentRequestListener == this) {
            AppConstants.paymentRequestListener = null;
        }
    }

    public void loadRequests() {
        try {
            // When the device is offline, no request is sent and a warning dialog is shown
            // instead.
            boolean isInternet = ConnectionUtils.NetworkChecker.isConnected(activity);

            if (isInternet) {
                Map<String, String> params = new HashMap<>();
                params.put(AppConstants.SESSION_ID_KEY, session.getSessionId());
                params.put(AppConstants.CLIENT_KEY, AppConstants.CLIENT_VALUE);
                // The reply comes back through apiCallback, which onCreate sets to this fragment.
                ApiClient.getInstance(activity).sendRequest(apiCallback, AppConstants.PAYMENT_REQUEST_URL, params);
            }else{
                // No reply will come on this path, so the spinner is stopped here; on the online
                // path, onResult stops it.
                swipeRefresh.setRefreshing(false);
                new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    @Override
    public void onRefreshRequested(String url, String jsonData, String title) {
        // Ignores url, jsonData and title and reloads the same endpoint.
        loadRequests();
    }

    @Override
    public void onResult(String type, String message) {
        try {

            // Guards against a reply that arrives when no view has been created yet.
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(false);
            }

            // REQ and ELSE are handled the same way. The list view is found again and given a new
            // adapter over the shared list, with a gray background when the list has entries and
            // the no-records image when it is empty. A null type throws here and is caught below.
            if (type.equals("REQ")) {
                stickyListView = (StickyListHeadersListView) rootView.findViewById(R.id.activity_stickylistheaders_listview);
                if (AppData.paymentRequests.size() > 0) {
                    stickyListView.setBackgroundResource(R.color.gray);
                } else {
                    stickyListView.setBackgroundResource(R.drawable.no_records);
                }
                RequestListAdapter listAdapter = new RequestListAdapter(activity, AppData.paymentRequests, responseHandler);
                stickyListView.setAdapter(listAdapter);
            } else if (type.equals("ERROR")) {
                // ERROR shows the server's message text as it is; any other type shows the generic
                // server string.
                Dialog alert = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops))
                        .setContentText(message);
                alert.show();
            } else if (type.equals("ELSE")) {
                stickyListView = (StickyListHeadersListView) rootView.findViewById(R.id.activity_stickylistheaders_listview);
                if (AppData.paymentRequests.size() > 0) {
                    stickyListView.setBackgroundResource(R.color.gray);
                } else {
                    stickyListView.setBackgroundResource(R.drawable.no_records);
                }
                RequestListAdapter listAdapter = new RequestListAdapter(activity, AppData.paymentRequests, responseHandler);
                stickyListView.setAdapter(listAdapter);
            } else {

                Dialog alert = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.server));
                alert.show();

            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A non-activity context leaves activity unchanged; onCreate then sets it again from
        // getActivity.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the host activity must already be attached.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); 
        super.onCreate(savedInstanceState);
        activity = getActivity();
        session = new UserSession(getActivity());
        apiCallback = this;
        // responseHandler is passed to each RequestListAdapter, so list actions report back to
        // this fragment.
        responseHandler = this;

        // Registers this fragment in a static field so other code can send it list results. The
        // reference lasts until this fragment is destroyed or something else replaces it.
        AppConstants.paymentRequestListener = this;
        
    }
}
