package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.volley.RequestQueue;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import com.quaretix.activity.CustomMain;

import app.service.ApiClient;
import app.service.CommissionListRequest;
import app.service.CompletionRequest;
import app.service.DailyReportRequest;
import app.service.MonthlyReportRequest;
import app.service.RechargeReportRequest;
import app.service.StatusRequest;
import app.service.TransactionStatusRequest;
import config.AppConstants;
import data.AppData;
import network.RequestQueueProvider;
import service.StatusService;
import session.UserSession;
import stub.QuaretixServer;

/**
 * Runs each test against a freshly seeded server stand-in. The app's singletons keep the first
 * Context they are given, and Robolectric gives every test a new Application, so they are dropped
 * before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected QuaretixServer server;
    protected Application app;
    protected UserSession session;

    @Before
    public void startServer() throws Exception {
        // Stops the previous test's queue, so it delivers nothing into this test.
        if (RequestQueueProvider.instance != null) {
            RequestQueueProvider.instance.getRequestQueue().stop();
        }
        RequestQueueProvider.instance = null;
        StatusService.instance = null;
        StatusRequest.instance = null;
        TransactionStatusRequest.instance = null;
        CommissionListRequest.instance = null;
        CompletionRequest.instance = null;
        DailyReportRequest.instance = null;
        MonthlyReportRequest.instance = null;
        RechargeReportRequest.instance = null;
        ApiClient.instance = null;
        // Fresh lists, so banks and payment requests do not carry over from the previous test.
        AppData.paymentRequests = new ArrayList<>();
        AppData.banks = new ArrayList<>();
        // Drops the listener of the previous test's activity.
        AppConstants.RECHARGE_LISTENER = null;
        // Each call reseeds, so balances start from the seeded values again.
        server = QuaretixServer.start();
        app = RuntimeEnvironment.getApplication();
        session = new UserSession(app);
    }

    /** Logs the seeded user of that type in, as the login screen would. */
    protected QuaretixServer.User login(String type) {
        QuaretixServer.User user = server.userOfType(type);
        session.saveLoginDetails(user.id, user.token, user.sessionId);
        return user;
    }

    /** Logs the user of that type in and opens the home screen once its status, settings and wallet replies have come. */
    protected CustomMain home(String type) {
        login(type);
        // A one-element array, so the lambda can count.
        final int[] finished = {0};
        // The listener is added before the activity starts, so no early reply goes uncounted.
        RequestQueueProvider.getInstance(app).getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                // Failed requests finish too and are counted.
                finished[0]++;
            }
        });
        CustomMain activity = Robolectric.buildActivity(CustomMain.class).setup().get();
        // At least three, so later requests do not keep it waiting.
        until(() -> finished[0] >= 3);
        return activity;
    }

    /** Drives the main looper, where Volley delivers replies, until done or 10 s have passed. */
    public static void until(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        // On timeout it returns quietly and the caller's assertions report what is missing.
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Lets Volley's network threads finish their work between idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and stops waiting.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
