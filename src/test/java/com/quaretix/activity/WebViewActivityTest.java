/*
 * Tests how the web screen loads its page and handles Back, without a server. With the request
 * method "true" it posts the saved session's api_token to the page URL, and with any other value
 * or none it loads the URL with GET. The custom WebView shadow registered in @Config lets a test
 * tell a post apart from a plain load. Back steps through the page history and closes the screen
 * only when there is no history left.
 */
package com.quaretix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;

import config.AppConstants;
import session.UserSession;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebViewActivityTest.PostRecordingWebView.class)
public class WebViewActivityTest {

    /** Robolectric's WebView does not record posts; this one does. */
    @Implements(WebView.class)
    public static class PostRecordingWebView extends ShadowWebView {
        /**
         * Both stay null until postUrl is called, so a test can read null as "nothing was posted".
         */
        String postedUrl;
        byte[] postedData;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            postedData = postData;
        }
    }

    private static final String PAGE = AppConstants.BASE_URL + "page";

    private WebViewActivity open(String method) {
        // Saves user 104's login, so the expected posted token is "tok-104".
        new UserSession(RuntimeEnvironment.getApplication()).saveLoginDetails("104", "tok-104", "sess-104");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(AppConstants.EXTRA_URL, PAGE).putExtra(AppConstants.EXTRA_REQUEST_METHOD, method);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void methodTruePostsTheSessionToken() {
        // Shadow.extract returns the recording shadow because @Config registers it for WebView.
        PostRecordingWebView web = Shadow.extract(open("true").webView);

        assertEquals(PAGE, web.postedUrl);
        assertEquals("api_token=tok-104", new String(web.postedData, StandardCharsets.UTF_8));
        // A null last loaded URL shows that loadUrl was never called alongside the post.
        assertNull(web.getLastLoadedUrl());
    }

    @Test
    public void otherMethodsLoadWithGet() {
        PostRecordingWebView web = Shadow.extract(open("false").webView);

        assertEquals(PAGE, web.getLastLoadedUrl());
        assertNull(web.postedUrl);

        // No method given: the page is loaded with GET too.
        web = Shadow.extract(open(null).webView);
        assertEquals(PAGE, web.getLastLoadedUrl());
    }

    @Test
    public void backGoesBackInThePageHistoryThenCloses() {
        WebViewActivity activity = open("false");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // With history reported, Back is consumed: goBack runs once and the screen stays open.
        shadowOf(activity.webView).setCanGoBack(true);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // With no history left, the same key finishes the activity.
        shadowOf(activity.webView).setCanGoBack(false);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}
