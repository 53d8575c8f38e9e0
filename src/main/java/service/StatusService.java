/*
 * Each call queues one form POST on the shared Volley queue and handles its reply in Volley's
 * callback. A reply that is not a JSON object, or any failure while storing it or notifying, is
 * reported to Crashlytics with the URL and the raw reply, and the listener is then skipped.
 * Network errors are reported the same way and never reach the listener.
 */
package service;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import callback.ErrorListener;
import network.RequestQueueProvider;
import network.StringParamsRequest;
import session.UserSession;

/**
 * Posts a status, wallet or settings request. The reply is one JSON object whose fields are
 * session values: each is stored, then the listener given with that request, if any, is told.
 */
public class StatusService {
    public static StatusService instance = null;
    public UserSession session;
    public Context context;

    public StatusService(Context context) {
        this.context = context;
        this.session = new UserSession(context);
    }

    /**
     * Keeps the first context given; later calls return that instance whatever context they pass.
     */
    public static StatusService getInstance(Context context) {
        if (instance == null) {
            instance = new StatusService(context);
        }
        return instance;
    }

    public void request(final ErrorListener listener, final String url, Map<String, String> params) {
        StringParamsRequest request = new StringParamsRequest(url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // Numbers and booleans arrive in their text form, so each field is stored
                        // as a string. Fields stored before a failure stay stored.
                        session.setValue(key, jsonObject.getString(key));
                    }
                    if (listener != null) {
                        // The listener gets the updated session, null as the second value, the URL
                        // and the raw reply.
                        listener.onRechargeUpdate(session, null, url, response);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(new Exception(url + " " + response, e));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                FirebaseCrashlytics.getInstance().recordException(new Exception(url + " " + error.toString()));
            }
        });
        RequestQueueProvider.getInstance(context).getRequestQueue().add(request);
    }
}
