/*
 * Posts form parameters through the shared Volley queue and passes the reply's "statuscode" and
 * "status" fields straight to the ApiCallback stored by the latest sendRequest. The tag the caller
 * sees is therefore whatever code the server sent. Empty bodies give ("ELSE", "Server not
 * Responding!"). HTTP errors and unreadable replies give "ERROR" and are recorded in Crashlytics
 * with the latest request's URL and parameters.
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

public class StatusRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = StatusRequest.class.getSimpleName();
    /**
     * Single instance kept statically; the Context given to the first getInstance call is the one
     * it keeps.
     */
    public static StatusRequest instance = null;
    public static UserSession helper;
    public Context context;
    public RequestQueue requestQueue;
    public ApiCallback callback;
    /**
     * URL and parameters of the latest send, attached to crash reports; "blank" until then.
     */
    public String lastRequest = "blank";

    public StatusRequest(Context context) {
        this.context = context;
        this.requestQueue = RequestQueueProvider.getInstance(this.context).getRequestQueue();
    }

    public static StatusRequest getInstance(Context context) {
        if (instance == null) {
            instance = new StatusRequest(context);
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
            // "null", "" and "[]" count as no data; text that is not a JSON object, such as "[1]",
            // makes the constructor throw and reaches the catch.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                String statuscode, status;
                JSONObject jsonObject = new JSONObject(response);
                if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                    // Both keys must be present; a missing one throws before the callback is
                    // called, so the caller gets only "ERROR".
                    statuscode = jsonObject.getString("statuscode");
                    status = jsonObject.getString("status");
                    // Example: {"statuscode":"OK","status":"Done"} calls onResult("OK", "Done");
                    // the code is not checked against any list.
                    callback.onResult(statuscode, status);
                }
            } else {
                callback.onResult("ELSE", "Server not Responding!");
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

    public void sendRequest(ApiCallback callback, String urlPart, Map<String, String > jsondata) {
        this.callback = callback;
        String URL = urlPart;
        Request<String> stringRequest;
        stringRequest = new StringParamsRequest(URL, jsondata, this, this);
        if (AppConstants.DEBUG) {
            Log.e(TAG, URL.toString() + jsondata.toString());
        }
        lastRequest = URL.toString() + jsondata.toString();
        // Five-minute timeout with one retry; Volley grows the timeout by the multiplier, so the
        // retry can wait up to 600000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }
}
