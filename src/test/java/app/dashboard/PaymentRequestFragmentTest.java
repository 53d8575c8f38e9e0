/*
 * Robolectric tests for the payment request list cover rows grouped under date headers and reloads
 * through swipe-to-refresh and the refresh callback. They also cover the empty-list background,
 * the server's error alert and the no-network path. open logs in, builds the activity and waits
 * until the list has a background, which the tests take as the sign that loading has finished.
 * backgroundRes reports which drawable resource that background came from.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaretix.R;
import com.quaretix.activity.PaymentRequestActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import adapter.RequestListAdapter;
import app.service.ApiClient;
import cn.pedant.SweetAlert.SweetAlertDialog;
import config.AppConstants;
import data.AppData;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import support.ServerTest;

public class PaymentRequestFragmentTest extends ServerTest {
    private PaymentRequestActivity activity;

    private StickyListHeadersListView open(String type) {
        login(type);
        activity = Robolectric.buildActivity(PaymentRequestActivity.class).setup().get();
        StickyListHeadersListView list = activity.findViewById(R.id.activity_stickylistheaders_listview);
        until(() -> list.getBackground() != null);
        return list;
    }

    private int backgroundRes(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void listsTheUsersRequestsUnderDateHeaders() {
        StickyListHeadersListView list = open("SDealer");

        RequestListAdapter adapter = (RequestListAdapter) list.getAdapter();
        // The first two requests share a date, so they share a header id; the third starts a new
        // header.
        assertEquals(3, adapter.getCount());
        assertEquals(adapter.getHeaderId(0), adapter.getHeaderId(1));
        assertNotEquals(adapter.getHeaderId(1), adapter.getHeaderId(2));
        View header = adapter.getHeaderView(0, null, list);
        assertEquals(AppData.paymentRequests.get(0).getDate(), ((TextView) header.findViewById(R.id.date)).getText().toString());
        View row = adapter.getView(0, null, list);
        // Amounts are shown with the rupee sign, and the bank cell joins the bank name and the
        // mode in brackets.
        assertEquals("\u20B95000.00", ((TextView) row.findViewById(R.id.amount)).getText().toString());
        assertEquals("State Bank of India (NEFT)", ((TextView) row.findViewById(R.id.bank)).getText().toString());
        assertEquals("Approved", ((TextView) row.findViewById(R.id.status)).getText().toString());
    }

    @Test
    public void pullToRefreshAndRefreshRequestsReload() throws Exception {
        StickyListHeadersListView list = open("SDealer");
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swirefersh);
        // The fragment registers itself in AppConstants.paymentRequestListener, which is how the
        // test reaches it.
        PaymentRequestFragment fragment = (PaymentRequestFragment) AppConstants.paymentRequestListener;

        server.userOfType("SDealer").paymentRequests.add(new JSONObject("{\"date\":\"2026-12-12\",\"amount\":\"750.00\","
                + "\"bank\":\"HDFC Bank\",\"mode\":\"UPI\",\"status\":\"Pending\"}"));
        // SwipeRefreshLayout keeps its listener in the private mListener field, read here by
        // reflection to fire a refresh as a swipe would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // The request added on the server must appear after the reload, taking the count from
        // three to four.
        until(() -> list.getAdapter().getCount() == 4);
        assertEquals(4, list.getAdapter().getCount());

        server.userOfType("SDealer").paymentRequests.clear();
        // A direct refresh request with the list's URL reloads too. The emptied server list gives
        // zero rows, and the spinner stops.
        fragment.onRefreshRequested(AppConstants.PAYMENT_REQUEST_URL, "{}", "");
        until(() -> list.getAdapter().getCount() == 0);
        assertEquals(0, list.getAdapter().getCount());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void anEmptyListShowsNoRecords() {
        // The API member has no payment requests.
        StickyListHeadersListView list = open("API Member");

        assertEquals(0, list.getAdapter().getCount());
        assertEquals(R.drawable.no_records, backgroundRes(list));
    }

    @Test
    public void errorShowsTheServersMessage() {
        session.saveLoginDetails("999", "tok", "expired-session");
        activity = Robolectric.buildActivity(PaymentRequestActivity.class).setup().get();
        // A session id that the server treats as expired makes the load fail, shown as an alert
        // with AppConstants.NO_RESULT.
        until(() -> ShadowDialog.getLatestDialog() != null);

        SweetAlertDialog alert = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.oops), alert.getTitleText());
        assertEquals(AppConstants.NO_RESULT, alert.getContentText());
    }

    @Test
    public void withoutNetworkStopsTheSpinnerAndAlerts() {
        // Removing the active network info makes a connectivity check report offline before the
        // screen is built.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        login("SDealer");
        activity = Robolectric.buildActivity(PaymentRequestActivity.class).setup().get();

        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.swirefersh)).isRefreshing());
        assertEquals(activity.getString(R.string.network_conn), ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        // No ApiClient instance exists, so the screen never got as far as the request client.
        assertNull(ApiClient.instance);
    }
}
