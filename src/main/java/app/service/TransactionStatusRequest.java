/*
 * Posts form parameters through the shared Volley queue to ask for a transaction's status. It
 * reports the reply's "statuscode" to an ApiCallback, passing the server's "status" text only when
 * the code is "SUCCESS" or "FAILED". sendRequest wraps each request in its own listeners, which
 * restore that request's callback before delegating to onResponse or onErrorResponse. Empty bodies
 * give "ELSE". HTTP errors and unreadable replies give "ERROR" and are recorded in Crashlytics.
 */
package app.service;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

import org.json.JSONObject;

import callback.ApiCallback;
import config.AppConstants;
import network.RequestQueueProvider;
import network.StringParamsRequest;
import session.UserSession;

public class TransactionStatusRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = TransactionStatusRequest.class.getSimpleName();
    /**
     * Single instance kept statically; the Context given to the first getInstance call is the one
     * it keeps.
     */
    public static TransactionStatusRequest instance = null;
    public static UserSession helper;
    public Context context;
    public RequestQueue requestQueue;
    public ApiCallback callback;
    /**
     * URL and parameters of the latest send, attached to crash reports; "blank" until then.
     */
    public String lastRequest = "blank";

    public TransactionStatusRequest(Context context) {
        this.context = context;
        this.requestQueue = RequestQueueProvider.getInstance(this.context).getRequestQueue();
    }

    public static TransactionStatusRequest getInstance(Context context) {
        if (instance == null) {
            instance = new TransactionStatusRequest(context);
            helper = new UserSession(context);
        }
        return instance;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            if (error.networkResponse != null && error.networkResponse.data != null) {
                // Errors with a response body are told apart by status code. Timeouts and
                // no-connection errors have none and are reported below as a connection error.
                switch (error.networkResponse.statusCode) {
                    case 404:
                        callback.onResult("ERROR", AppConstants.NO_RESULT);
                        break;
                    case 503:
                        callback.onResult("ERROR", AppConstants.SERVICE_UNAVAILABLE);
                        break;
                    case 504:
                        callback.onResult("ERROR", AppConstants.TIME_ERROR);
                        break;
                    case 500:
                        callback.onResult("ERROR", AppConstants.SERVER_ERROR);
                        break;
                    default:
                        // Unlisted codes with a body, such as 400 or 401, are reported as a
                        // connection error.
                        callback.onResult("ERROR", AppConstants.CONNECTION_ERROR);
                }
                if (AppConstants.DEBUG) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }
            } else {
                callback.onResult("ERROR", AppConstants.CONNECTION_ERROR);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult("ERROR", AppConstants.CONNECTION_ERROR);
        }
        // Recorded after the callback, whether the reply had a body or not.
        FirebaseCrashlytics.getInstance().recordException(new Exception(lastRequest + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // The three "no data" bodies report "ELSE". Other text that is not an object throws
            // when parsed and reports "ERROR".
            String statuscode, status;
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONObject jsonObject = new JSONObject(response);
                // Both keys are read before the code is checked, so a reply without "status"
                // throws and reports "ERROR" whatever its code.
                statuscode = jsonObject.getString("statuscode");
                status = jsonObject.getString("status");
                // Comparison is exact and case-sensitive: "success" or "PENDING" falls to the last
                // branch.
                if (statuscode.equals("SUCCESS")) {
                    callback.onResult(statuscode, status);
                } else if (statuscode.equals("FAILED")) {
                    callback.onResult(statuscode, status);
                } else {
                    // Example: {"statuscode":"PENDING","status":"queued"} calls
                    // onResult("PENDING", "Server not Responding!"), dropping the server's text.
                    callback.onResult(statuscode,  "Server not Responding!");
                }
            } else {
                callback.onResult("ELSE",  "Server not Responding!");
            }
        } catch (Exception e) {
            callback.onResult("ERROR", "Something wrong happening!!" );
            FirebaseCrashlytics.getInstance().recordException(new Exception(lastRequest + " " + response));
            if (AppConstants.DEBUG) {
                Log.e(TAG, e.toString());
            }
        }
        if (AppConstants.DEBUG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }

    /**
     * Each request hands its result to the callback it was sent with, so a second send before the
     * first response arrives does not take the first result.
     */
    public void sendRequest(final ApiCallback callback, String urlPart, Map<String, String > jsondata) {
        this.callback = callback;
        String URL = urlPart;
        Request<String> stringRequest;
        // Volley calls these anonymous listeners, which then call this object's own listener
        // methods.
        stringRequest = new StringParamsRequest(URL, jsondata, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The shared field must be set right before delegating because onResponse reads
                // this.callback, which a later send may have replaced.
                TransactionStatusRequest.this.callback = callback;
                TransactionStatusRequest.this.onResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                TransactionStatusRequest.this.callback = callback;
                TransactionStatusRequest.this.onErrorResponse(error);
            }
        });
        if (AppConstants.DEBUG) {
            Log.e(TAG, URL.toString() + jsondata.toString());
        }
        // Only callback is restored per request; lastRequest still holds the latest send, so a
        // crash report may carry another request's URL and parameters.
        lastRequest = URL.toString() + jsondata.toString();
        // Five-minute timeout with one retry; Volley grows the timeout by the multiplier, so the
        // retry can wait up to 600000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }
}
