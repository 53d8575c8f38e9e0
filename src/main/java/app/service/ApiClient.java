/*
 * Sends form-parameter requests through the shared Volley queue and turns the replies into
 * callback results. A JSON array reply becomes a list of PaymentRequest stored in
 * AppData.paymentRequests with status "REQ", and an empty reply clears that list with "ELSE". HTTP
 * or parse failures give "ERROR" with a message. One lazily created instance acts as both
 * listeners for every request, so callback and lastRequest always hold the values from the latest
 * sendRequest call. Failures are also recorded to Crashlytics, with lastRequest for context.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.PaymentRequest;
import callback.ApiCallback;
import config.AppConstants;
import data.AppData;
import network.RequestQueueProvider;
import network.StringParamsRequest;

/**
 * Fetches the user's payment requests into AppData.paymentRequests and signals "REQ"; an empty
 * reply empties the list and signals "ELSE".
 */
public class ApiClient implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = ApiClient.class.getSimpleName();
    public static ApiClient instance = null;
    public Context context;
    public RequestQueue requestQueue;
    public ApiCallback callback;
    /**
     * Holds the URL plus parameters of the latest request, for crash reports; it is "blank" until
     * the first send.
     */
    public String lastRequest = "blank";

    public ApiClient(Context context) {
        this.context = context;
        this.requestQueue = RequestQueueProvider.getInstance(this.context).getRequestQueue();
    }

    /**
     * Lazy singleton: the Context given on the first call is the one kept, and later arguments are
     * ignored.
     */
    public static ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context);
        }
        return instance;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // Only failures that carry a response with a body are mapped by status code; for
            // example, 504 gives TIME_ERROR. A timeout or a lost connection has no networkResponse
            // and gets CONNECTION_ERROR.
            if (error.networkResponse != null && error.networkResponse.data != null) {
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
                        callback.onResult("ERROR", AppConstants.CONNECTION_ERROR);
                }
            } else {
                callback.onResult("ERROR", AppConstants.CONNECTION_ERROR);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult("ERROR", AppConstants.CONNECTION_ERROR);
        }
        // The failure is recorded after the callback in every branch, including when the mapping
        // itself threw.
        FirebaseCrashlytics.getInstance().recordException(new Exception(lastRequest + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // The literal text "null", an empty body and "[]" all count as having no requests.
            // Anything else must parse as a JSON array, or the catch reports ERROR.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONArray jsonArray = new JSONArray(response);
                List<PaymentRequest> requests = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    requests.add(new PaymentRequest(jsonObject.getString("date"), jsonObject.getString("amount"),
                            jsonObject.getString("bank"), jsonObject.getString("mode"), jsonObject.getString("status")));
                }
                // The list is assigned only after every element has parsed. If any element lacks a
                // key, getString throws and the previous list stays in place.
                AppData.paymentRequests = requests;
                callback.onResult("REQ", "null");
            } else {
                AppData.paymentRequests = new ArrayList<>();
                callback.onResult("ELSE", "Server not Responding!");
            }
        } catch (Exception e) {
            callback.onResult("ERROR", "Something wrong happening!!");
            FirebaseCrashlytics.getInstance().recordException(new Exception(lastRequest + " " + response));
        }
        if (AppConstants.DEBUG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }

    public void sendRequest(ApiCallback callback, String urlPart, Map<String, String> jsondata) {
        this.callback = callback;
        Request<String> stringRequest = new StringParamsRequest(urlPart, jsondata, this, this);
        lastRequest = urlPart + jsondata.toString();
        // This sets a 300000 ms timeout, one retry and a multiplier of 1.0. Volley grows the
        // timeout by itself times the multiplier, so the retry waits 600000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }
}
