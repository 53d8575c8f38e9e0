/*
 * Posts form parameters through the shared Volley queue and reads the JSON object reply into an
 * Invoice describing a recharge. The Invoice holds request id, status, remark, balance, number,
 * field1 and error code. The ResponseListener given to sendRequest receives ("RECHARGE", status,
 * invoice) on success, and "ELSE" or "ERROR" with a null invoice otherwise. After a parsed reply,
 * the ErrorListener taken from AppConstants.RECHARGE_LISTENER at send time is also notified with
 * the session helper and the Invoice. Failures are recorded in Crashlytics with the latest
 * request's URL and parameters.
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

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.Invoice;
import callback.ErrorListener;
import callback.ResponseListener;
import config.AppConstants;
import network.RequestQueueProvider;
import network.StringParamsRequest;
import session.UserSession;

public class RechargeReportRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = RechargeReportRequest.class.getSimpleName();
    /**
     * Single instance kept statically; the Context given to the first getInstance call is the one
     * it keeps.
     */
    public static RechargeReportRequest instance = null;
    public static UserSession helper;
    public Context context;
    public RequestQueue requestQueue;
    /**
     * Replaced by a new Invoice once the reply parses as JSON; if a key is then missing it stays
     * partly filled, and empty bodies leave it unchanged.
     */
    public Invoice report;
    public ResponseListener callback;
    /**
     * Copied from AppConstants.RECHARGE_LISTENER at each send and may be null, in which case only
     * the callback hears about the result.
     */
    public ErrorListener rechargeListener;
    public String lastRequest = "blank";

    public RechargeReportRequest(Context context) {
        this.context = context;
        this.requestQueue = RequestQueueProvider.getInstance(this.context).getRequestQueue();
    }

    public static RechargeReportRequest getInstance(Context context) {
        if (instance == null) {
            instance = new RechargeReportRequest(context);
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
                        callback.onRechargeResponse("ERROR", AppConstants.NO_RESULT, null);
                        break;
                    case 503:
                        callback.onRechargeResponse("ERROR", AppConstants.SERVICE_UNAVAILABLE, null);
                        break;
                    case 504:
                        callback.onRechargeResponse("ERROR", AppConstants.TIME_ERROR, null);
                        break;
                    case 500:
                        callback.onRechargeResponse("ERROR", AppConstants.SERVER_ERROR, null);
                        break;
                    default:
                        // Unlisted codes with a body, such as 400 or 401, are reported as a
                        // connection error with a null invoice.
                        callback.onRechargeResponse("ERROR", AppConstants.CONNECTION_ERROR, null);
                }
                if (AppConstants.DEBUG) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }
            } else {
                callback.onRechargeResponse("ERROR", AppConstants.CONNECTION_ERROR, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onRechargeResponse("ERROR", AppConstants.CONNECTION_ERROR, null);
        }
        // Recorded after the callback, whether the reply had a body or not.
        FirebaseCrashlytics.getInstance().recordException(new Exception(lastRequest + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                // The single response object is read as a one-element array
                StringBuffer stringBuffer = new StringBuffer("[" + response + "]");
                JSONArray jsonArray = new JSONArray(stringBuffer.toString());
                report = new Invoice();
                // Every element writes into the same Invoice, so a body such as {...},{...} parses
                // as two elements and the second one's values overwrite the first's.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    report.setRequestId(jsonObject.getString("reqid"));
                    report.setStatus(jsonObject.getString("status"));
                    report.setRemark(jsonObject.getString("remark"));
                    report.setBalance(jsonObject.getString("balance"));
                    report.setNumber(jsonObject.getString("mn"));
                    report.setField1(jsonObject.getString("field1"));
                    report.setErrorCode(jsonObject.getString("ec"));
                }
                // The "status" field is passed as the message.
                callback.onRechargeResponse("RECHARGE", report.getStatus(), report);
                if (rechargeListener != null) {
                    // Runs after the callback and only on this success path; empty and error
                    // replies never reach this listener.
                    rechargeListener.onRechargeUpdate(helper, report, "1", "2");
                }
            } else {
                callback.onRechargeResponse("ELSE", "Server not Responding!", null);
            }
        } catch (Exception e) {
            callback.onRechargeResponse("ERROR", "Something wrong happening!!", null);
            FirebaseCrashlytics.getInstance().recordException(new Exception(lastRequest + " " + response));
            if (AppConstants.DEBUG) {
                Log.e(TAG, e.toString());
            }
        }
        if (AppConstants.DEBUG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }

    public void sendRequest(ResponseListener callback, String urlPart, Map<String, String > jsondata) {
        this.callback = callback;
        // Overwritten on every send, so the listener notified is the one current at the latest
        // send.
        this.rechargeListener = AppConstants.RECHARGE_LISTENER;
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
