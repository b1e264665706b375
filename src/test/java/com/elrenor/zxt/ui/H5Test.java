/*
 * Tests H5Activity in Robolectric against the running backend. Robolectric's WebView only records
 * the URLs it is asked to load, so the first test fetches the page itself and passes its title to
 * the chrome client. The second test calls the WebViewClient directly. A zxt route starts a new
 * H5Activity, while a plain http link or an unknown route is left to the WebView and starts
 * nothing.
 */
package com.elrenor.zxt.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebViewClient;

import com.elrenor.zxt.AppTestSupport;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.ui.activity.H5Activity;
import com.elrenor.zxt.ui.activity.usercenter.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static com.elrenor.zxt.AppTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class H5Test {

    @Before
    public void setUp() throws Exception {
        // Neither test needs a logged-in user.
        AppTestSupport.backend();
    }

    @Test
    public void theCooperationPageFromSettingsLoadsWithItsTitle() throws Exception {
        AppTestSupport.start(SettingsActivity.class).findViewById(R.id.rl_want_corporation).performClick();
        H5Activity page = AppTestSupport.next(H5Activity.class);
        // The shadow returns the URL the page last asked its WebView to load.
        String url = shadowOf(page.mWebView).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:18080/h5/cooperation.html", url);

        // The browser's part: the page comes from the backend (here on its test port) and its title reaches the app.
        String html;
        // The leading slash is dropped from the path before it is appended to the base URL, so
        // "/h5/cooperation.html" becomes "h5/cooperation.html".
        try (InputStream in = new URL(AppConfig.getBaseUrl() + Uri.parse(url).getPath().substring(1)).openStream()) {
            // The "\\A" delimiter makes the whole stream a single token.
            html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        // Adding 7 skips the length of "<title>", leaving just the title text.
        String title = html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
        shadowOf(page.mWebView).getWebChromeClient().onReceivedTitle(page.mWebView, title);
        // The title handed to the chrome client is shown as the page heading.
        assertTrue(shows(page, "商务合作"));
    }

    @Test
    public void aCustomUrlInAPageOpensItsRouteAndLinksStayInThePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra("url", "http://127.0.0.1:18080/h5/ad1.html");
        H5Activity page = AppTestSupport.start(H5Activity.class, intent);
        WebViewClient client = shadowOf(page.mWebView).getWebViewClient();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

        // A true result means the app handles the URL itself, here by starting an H5Activity with
        // the URL in its extras.
        assertTrue(client.shouldOverrideUrlLoading(page.mWebView, "zxt://elrenor/h5?id=7"));
        Intent routed = app.getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), routed.getComponent().getClassName());
        assertEquals("zxt://elrenor/h5?id=7", routed.getStringExtra("url"));

        assertFalse(client.shouldOverrideUrlLoading(page.mWebView, "http://127.0.0.1:18080/h5/ad2.html"));
        assertFalse(client.shouldOverrideUrlLoading(page.mWebView, "zxt://elrenor/unknown"));
        // Both false cases leave the link to the WebView, and no activity is started for either.
        assertNull(app.getNextStartedActivity());
    }
}
