/*
 * Posts form parameters through the shared Volley queue and reads a JSON object of monthly balance
 * figures into a Report. On success the Report is stored in both this.report and
 * AppData.monthlyReport. The ApiCallback from the latest sendRequest is then told "RPM" with an
 * empty message. Empty bodies are reported as "ELSE". HTTP errors and unreadable replies are
 * reported as "ERROR" and recorded in Crashlytics with the last request's URL and parameters.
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

import app.model.Report;
import callback.ApiCallback;
import config.AppConstants;
import data.AppData;
import network.RequestQueueProvider;
import network.StringParamsRequest;
import session.UserSession;

public class MonthlyReportRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = MonthlyReportRequest.class.getSimpleName();
    /**
     * Single instance kept statically; the Context given to the first getInstance call is the one
     * it keeps.
     */
    public static MonthlyReportRequest instance = null;
    public static UserSession helper;
    public Context context;
    public RequestQueue requestQueue;
    public Report report;
    public ApiCallback callback;
    /**
     * URL and parameters of the latest send, attached to crash reports; "blank" until then.
     */
    public String lastRequest = "blank";

    public MonthlyReportRequest(Context context) {
        this.context = context;
        this.requestQueue = RequestQueueProvider.getInstance(this.context).getRequestQueue();
    }

    public static MonthlyReportRequest getInstance(Context context) {
        if (instance == null) {
            instance = new MonthlyReportRequest(context);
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
                    // Unlisted codes with a body, for example 400 or 403, are reported as a
                    // connection error.
                    default:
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
        // Runs after the callback has been told, so the error is recorded whichever branch ran.
        FirebaseCrashlytics.getInstance().recordException(new Exception(lastRequest + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // this.report is reset to an empty Report. If parsing fails it stays empty while
            // AppData.monthlyReport keeps its old value.
            report = new Report();
            // The three "no data" bodies report "ELSE". Other text that is not an object throws
            // when parsed and reports "ERROR".
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONObject jsonObject = new JSONObject(response);
                // summary is stored only after all twelve getString calls succeed, so a missing or
                // misspelt key never publishes a partly filled report.
                Report summary = new Report();
                summary.setUser(jsonObject.getString("user"));
                // Keys are case-sensitive: this one is "Rolename" with a capital R, unlike the
                // rest.
                summary.setRoleName(jsonObject.getString("Rolename"));
                summary.setOpeningBalance(jsonObject.getString("openingbal"));
                summary.setAddBalance(jsonObject.getString("addbalance"));
                summary.setBalanceTransfer(jsonObject.getString("baltransfer"));
                summary.setAddOldRefund(jsonObject.getString("addoldrefund"));
                summary.setCommission(jsonObject.getString("commission"));
                summary.setSurcharge(jsonObject.getString("surcharge"));
                summary.setTotalRecharge(jsonObject.getString("totalrecharge"));
                summary.setClosingBalance(jsonObject.getString("closingbalance"));
                summary.setExpectedClosing(jsonObject.getString("expectedclosing"));
                summary.setDifference(jsonObject.getString("diff"));
                this.report = summary;
                AppData.monthlyReport = summary;
                // The empty message goes with "RPM"; callers read the figures from
                // AppData.monthlyReport or this.report.
                callback.onResult("RPM", "");
            } else {
                callback.onResult("ELSE", "Server not Responding!");
            }
        } catch (Exception e) {
            callback.onResult("ERROR", "Something wrong happening!!");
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
