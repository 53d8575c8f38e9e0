/*
 * Posts form parameters through the shared Volley queue and reports the "status" field of the JSON
 * object reply to an ApiCallback under the tag "COMP". Callers take the single instance from
 * getInstance and call sendRequest. Volley then calls onResponse or onErrorResponse here, and both
 * use the callback from the latest send. Empty bodies give "ELSE". HTTP errors and unreadable
 * replies give "ERROR", and both are also recorded in Crashlytics.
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

public class CompletionRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = CompletionRequest.class.getSimpleName();
    /**
     * Built once by getInstance and kept statically, so the Context of the first call is the one
     * used afterwards.
     */
    public static CompletionRequest instance = null;
    public static UserSession helper;
    public Context context;
    public RequestQueue requestQueue;
    public ApiCallback callback;
    /**
     * Latest URL plus parameters, sent with crash reports; "blank" before any send.
     */
    public String lastRequest = "blank";

    public CompletionRequest(Context context) {
        this.context = context;
        this.requestQueue = RequestQueueProvider.getInstance(this.context).getRequestQueue();
    }

    public static CompletionRequest getInstance(Context context) {
        if (instance == null) {
            instance = new CompletionRequest(context);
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
                        // Codes not listed, such as 400 or 401, are reported as a connection
                        // error.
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
        // Recorded after reporting, whether the reply had a body or not.
        FirebaseCrashlytics.getInstance().recordException(new Exception(lastRequest + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // "null", "" and "[]" count as no data; text that is not a JSON object, such as "[1]",
            // makes the constructor throw and reaches the catch.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONObject jsonObject = new JSONObject(response);
                String status;
                if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                    // getString throws if "status" is missing, which also ends in "ERROR" rather
                    // than "COMP".
                    status = jsonObject.getString("status");
                    callback.onResult("COMP", status);
                }
            } else {
                callback.onResult("ELSE", "Server not Responding!");
            }
        } catch (Exception e) {
            callback.onResult("ERROR", "Something wrong happening!!");
            if (AppConstants.DEBUG) {
                Log.e(TAG, e.toString());
            }
            FirebaseCrashlytics.getInstance().recordException(new Exception(lastRequest + " " + response));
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
        // Five-minute timeout and one retry; Volley grows the timeout by the multiplier, so the
        // retry may wait up to 600000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }
}
