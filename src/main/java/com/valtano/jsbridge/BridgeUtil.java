package com.valtano.jsbridge;

import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class BridgeUtil {

    /**
     * Pages signal the bridge by loading a URL with this scheme. Replies to a fetch start with
     * RETURN_PREFIX.
     */
    static final String SCHEME = "yy://";
    static final String RETURN_PREFIX = SCHEME + "return/";
    static final String JS_FETCH_QUEUE = "javascript:WebViewJavascriptBridge._fetchQueue();";
    /**
     * %s receives the message JSON inside single quotes. dispatchMessage escapes backslashes,
     * quotes and '%' before formatting.
     */
    static final String JS_HANDLE_MESSAGE = "javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');";

    /**
     * Runs a script from the assets in the page. Its lines are joined, so it must end each
     * statement with ';' and hold no '//' comments.
     */
    public static void webViewLoadLocalJs(WebView view, String path) {
        // A javascript: URL given to loadUrl runs the script in the current page.
        StringBuilder js = new StringBuilder("javascript:");
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(view.getContext().getAssets().open(path), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                js.append(line.trim()).append(' ');
            }
        } catch (IOException e) {
            return;
        }
        view.loadUrl(js.toString());
    }
}
