/*
 * Posts form parameters to a commission endpoint through the shared Volley queue and turns the
 * JSON array reply into providers (Cart). Each provider holds its commissions (Transaction), and
 * each slab-based commission holds its slab ranges (Item). Callers take the single instance from
 * getInstance and call sendRequest with an ApiCallback. Volley then calls onResponse or
 * onErrorResponse on this object, and both report to the callback stored by the latest send. A
 * parsed reply is published in AppData.commissionProviders and signalled as "COMM". Failures are
 * signalled as "ERROR" and recorded in Crashlytics with the last request's URL and parameters.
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

import app.model.Cart;
import app.model.Item;
import app.model.Transaction;
import callback.ApiCallback;
import config.AppConstants;
import data.AppData;
import network.RequestQueueProvider;
import network.StringParamsRequest;
import session.UserSession;

public class CommissionListRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = CommissionListRequest.class.getSimpleName();
    /**
     * Created on the first getInstance call and kept in a static field, so it holds the Context of
     * that first call; later calls ignore their argument.
     */
    public static CommissionListRequest instance = null;
    public static UserSession helper;
    public Context context;
    public RequestQueue requestQueue;
    public List<Transaction> commissions;
    public List<Item> slabs;
    public List<Cart> providers;
    public ApiCallback callback;
    /**
     * URL plus parameters of the latest send, attached to crash reports; reads "blank" until the
     * first send.
     */
    public String lastRequest = "blank";

    public CommissionListRequest(Context context) {
        this.context = context;
        this.requestQueue = RequestQueueProvider.getInstance(this.context).getRequestQueue();
    }

    /**
     * Creates helper in the same step as the instance, so helper exists whenever an instance does.
     */
    public static CommissionListRequest getInstance(Context context) {
        if (instance == null) {
            instance = new CommissionListRequest(context);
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
                    // Any other code that comes with a body, for example 400 or 401, lands here
                    // and is reported as a connection error.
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
        // Runs after the branch above has reported, so the error is recorded whether or not the
        // reply had a body.
        FirebaseCrashlytics.getInstance().recordException(new Exception(lastRequest + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // The three lists are replaced before parsing, so a failed parse leaves them empty or
            // partly filled while AppData.commissionProviders keeps its previous value.
            providers = new ArrayList<>();
            commissions = new ArrayList<>();
            slabs = new ArrayList<>();
            JSONObject jsonObject;
            // The bodies "null", "" and "[]" count as no data; any other body that is not a JSON
            // array makes getJSONArray throw, and the catch reports "ERROR".
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                // The top-level array is wrapped in an object under "listview"
                StringBuffer stringBuffer = new StringBuffer("{\"listview\":" + response + "}");
                jsonObject = new JSONObject(stringBuffer.toString());
                JSONArray jsonArray = jsonObject.getJSONArray("listview");
                JSONArray arrayareaList;
                for (int i = 0; i < jsonArray.length(); i++) {
                    // jsonObject is reused at every depth; each loop reassigns it before reading,
                    // so code added after a nested loop cannot rely on it still pointing at the
                    // provider or commission.
                    jsonObject = jsonArray.getJSONObject(i);
                    Cart provider = new Cart();
                    provider.setProviderType(jsonObject.getString("providertype"));
                    provider.setIcon(jsonObject.getString("icon"));
                    provider.setProvidersCount(jsonObject.getInt("providerscount"));
                    // Every key is read with a getter that throws when it is missing or of the
                    // wrong type, so one bad provider fails the whole reply.
                    arrayareaList = jsonObject.getJSONArray("data");
                    commissions = new ArrayList<>();
                    for (int j = 0; j < arrayareaList.length(); j++) {
                        jsonObject = arrayareaList.getJSONObject(j);
                        Transaction commission = new Transaction();
                        commission.setProviderName(jsonObject.getString("providername"));
                        commission.setProviderCode(jsonObject.getString("providercode"));
                        commission.setPercent(jsonObject.getBoolean("ispercent"));
                        commission.setCommission(jsonObject.getString("commission"));
                        commission.setSlab(jsonObject.getBoolean("isslab"));
                        commission.setSlabCount(jsonObject.getInt("slabcount"));
                        // Example: "isslab":true with
                        // "slab":[{"min":0,"max":100,...},{"min":101,"max":500,...}] gives the
                        // commission two Items in that order; with isslab false the "slab" key is
                        // never read.
                        if (jsonObject.getBoolean("isslab")) {
                            slabs = new ArrayList<>();
                            JSONArray slabareaList = jsonObject.getJSONArray("slab");
                            for (int k = 0; k < slabareaList.length(); k++) {
                                jsonObject = slabareaList.getJSONObject(k);
                                Item slab = new Item();
                                slab.setMin(jsonObject.getInt("min"));
                                slab.setMax(jsonObject.getInt("max"));
                                slab.setPercent(jsonObject.getBoolean("ispercent"));
                                slab.setCommission(jsonObject.getString("commission"));
                                // slabs is this commission's own list, made when its slabs are
                                // read.
                                slabs.add(slab);
                                // Called once per slab, so when the "slab" array is empty setSlabs
                                // is never called for that commission.
                                commission.setSlabs(slabs);
                            }
                        }
                        commissions.add(commission);
                        // commissions is this provider's own list, made when its data is
                        // read.
                        provider.setCommissions(commissions);
                    }
                    // As with slabs, a provider whose "data" array is empty never has
                    // setCommissions called.
                    providers.add(provider);
                }
                // Published only after every provider has parsed; the message sent with "COMM" is
                // the text "null", not a null reference.
                AppData.commissionProviders = providers;
                callback.onResult("COMM","null");
            } else {
                callback.onResult("ERROR", "Server not Responding!");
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
        // The cache is cleared as soon as a request is sent, before any reply arrives.
        AppData.commissionCache = null;
        this.callback = callback;
        String URL = urlPart;
        Request<String> stringRequest;
        stringRequest = new StringParamsRequest(URL, jsondata, this, this);
        if (AppConstants.DEBUG) {
            Log.e(TAG, URL.toString() + jsondata.toString());
        }
        lastRequest = URL.toString() + jsondata.toString();
        // Five-minute timeout with one retry; Volley adds the timeout times the multiplier before
        // retrying, so the retry waits up to 600000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }
}
