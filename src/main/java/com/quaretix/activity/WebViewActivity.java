/*
 * Shows a page in a WebView that fills the screen, with the address and a request-method flag
 * taken from the launching intent. When the flag equals "true", the session token is POSTed as an
 * api_token form body; otherwise the address is loaded with a plain GET. Load errors appear as
 * toasts, and the back key steps through the page history before closing the activity.
 */
package com.quaretix.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import session.UserSession;

import config.AppConstants;

import org.apache.http.util.EncodingUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class WebViewActivity extends AppCompatActivity {

    public UserSession sessionManager;
    public WebView webView;
    /**
     * Defaults used when the intent has no extras; the default "post" does not equal "true", so it
     * still leads to a GET.
     */
    public String targetUrl="https://www.google.com/";
    public String requestMethod = "post";

    /**
     * Finishes at once, without stepping back through the page history.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new UserSession(WebViewActivity.this);
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {

                targetUrl = (String) extras.get(AppConstants.EXTRA_URL);
                // If extras exist but lack this key, the value becomes null and the page is loaded
                // with GET.
                requestMethod = (String) extras.get(AppConstants.EXTRA_REQUEST_METHOD);
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Pages are always fetched from the network rather than the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        final Activity activity = this;
        // The newer error callback turns the request and error objects into plain values and
        // passes them to the older signature, so both API levels share one toast.
        webView.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // Redirect to deprecated method, so you can use it in all SDK versions
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(activity, description + " " + failingUrl + " " + errorCode, Toast.LENGTH_SHORT).show();
            }
        });

        // if method is post
        if ("true".equals(requestMethod)) {


            // Form-encoded body of the single api_token field, sent as UTF-8 bytes.
            String postData = "api_token=" + sessionManager.getToken();
            webView.postUrl(targetUrl, EncodingUtils.getBytes(postData, "UTF-8"));

        } else {
            webView.loadUrl(targetUrl);
        }


        // The WebView is set as the whole content view only after loading has started.
        setContentView(webView);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        try {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        // The back key pops one history entry per press, and finishes the activity
                        // only when there is no page to go back to.
                        if (webView.canGoBack()) {
                            webView.goBack();

                        } else {

                            finish();
                        }
                        return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return super.onKeyDown(keyCode, event);
    }


}
