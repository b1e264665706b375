/*
 * Swaps the page view of a pull-to-refresh web view for a BridgeWebView, built from the same
 * layout attributes.
 */
package com.elrenor.zxt.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.valtano.jsbridge.BridgeWebView;

/**
 * Pull-to-refresh web view whose page view is a BridgeWebView, as H5Activity expects.
 */
public class PullToRefreshBridgeWebView extends PullToRefreshWebView {

    public PullToRefreshBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected WebView createRefreshableView(Context context, AttributeSet attrs) {
        // Passing attrs on lets the layout's attributes configure the bridge view too.
        WebView webView = new BridgeWebView(context, attrs);
        // Gives it the id the library's own web view uses.
        webView.setId(com.handmark.pulltorefresh.library.R.id.webview);
        return webView;
    }
}
