/*
 * Drives the JS bridge of H5Activity's BridgeWebView by calling its WebViewClient directly with
 * the URLs a page would trigger, then reads back the javascript: URLs the view loads in reply.
 */
package com.valtano.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;

import com.elrenor.zxt.ui.activity.H5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

@RunWith(RobolectricTestRunner.class)
public class BridgeWebViewTest {

    @Test
    public void pageMessageReachesHandlerAndItsReplyGoesBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra("url", "http://127.0.0.1/page.html");
        BridgeWebView webView = Robolectric.buildActivity(H5Activity.class, intent).setup().get().mWebView;
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageFinished(webView, "http://127.0.0.1/page.html");
        // Finishing the page load makes the client load a javascript: URL into the page.
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("javascript:"));

        // The page signals a waiting message, is asked for its queue, and hands it over.
        client.shouldOverrideUrlLoading(webView, "yy://__QUEUE_MESSAGE__/");
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue();", shadowOf(webView).getLastLoadedUrl());
        String queue = "[{\"handlerName\":\"submitFromWeb\",\"data\":\"hi\",\"callbackId\":\"cb_1\"}]";
        // The queue comes back URL-encoded in the path after the return prefix, the way the page
        // would send it.
        client.shouldOverrideUrlLoading(webView, "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8"));

        String reply = shadowOf(webView).getLastLoadedUrl();
        assertTrue(reply, reply.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromNative('{"));
        // The native reply carries the page's callbackId as its responseId, so the page can match
        // the reply to its waiting callback.
        assertTrue(reply, reply.contains("\"responseId\":\"cb_1\""));
        assertTrue(reply, reply.contains("submitFromWeb exe, response data 中文 from Java"));
    }
}
