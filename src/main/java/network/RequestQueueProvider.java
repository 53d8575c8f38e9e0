/*
 * Lazily creates and hands out one shared Volley request queue for the process.
 */
package network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley queue, made on the application context.
 */
public class RequestQueueProvider {
    public static RequestQueueProvider instance = null;
    public RequestQueue requestQueue;

    public RequestQueueProvider(Context context) {
        // The application context is used so the queue does not keep alive the Activity that first
        // asked for it.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized RequestQueueProvider getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueProvider(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
