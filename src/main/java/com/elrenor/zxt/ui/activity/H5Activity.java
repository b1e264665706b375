/*
 * Hosts a pull-to-refresh BridgeWebView that loads a URL and header title taken from the launching
 * intent, and connects the page to a JavaScript bridge. initContentView configures the web
 * settings and installs RushWebViewClient, RushChromeClient and the bridge handlers. initData then
 * loads the URL, so it needs mWebView to have been set already. RushWebViewClient sends
 * navigations to app protocols or bridge messages and ends the refresh spinner, while
 * RushChromeClient drives the progress bar and the header title.
 */
package com.elrenor.zxt.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.valtano.jsbridge.BridgeUtil;
import com.valtano.jsbridge.BridgeWebView;
import com.valtano.jsbridge.DefaultHandler;
import com.valtano.jsbridge.Message;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.common.log.LogUtils;
import com.elrenor.zxt.protocol.H5BridgeManager;
import com.elrenor.zxt.protocol.ProtocolManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class H5Activity extends BaseActivity {
    private static final String TAG = H5Activity.class.getSimpleName();

    /**
     * Progress value at which a page counts as fully loaded; onProgressChanged hides the bar at or
     * above it.
     */
    private static final int MAX_PROGRESS = 100;

    private String mTitle;

    private String mUrl;

    public BridgeWebView mWebView;

    private ProgressBar mProgressBar;

    private PullToRefreshWebView mPullToRefreshWebView;

    private TextView mTitleView;

    /**
     * Whether page titles may replace the header text; it is read from the intent and is true when
     * the extra is absent.
     */
    private boolean mResetTitle;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_h5;
    }

    @Override
    protected void getIntentData() {
        mTitle = getIntent().getStringExtra(IntentConstant.H5_TITLE);
        mUrl = getIntent().getStringExtra(IntentConstant.H5_URL);
        mResetTitle = getIntent().getBooleanExtra(IntentConstant.H5_RESET_TITLE, true);
    }

    @Override
    protected void initHeaderView() {
        mTitleView = (TextView) findViewById(R.id.tv_title);
        mTitleView.setText(mTitle);
    }

    @Override
    protected void initContentView() {
        mProgressBar = (ProgressBar) findViewById(R.id.pb_loading);
        mPullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.pull_refresh_webview);
        mWebView = (BridgeWebView) mPullToRefreshWebView.getRefreshableView();
        findViewById(R.id.tv_back).setOnClickListener(this);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // The app cache is written to a private directory named webview_cache, which getDir
        // creates if it is missing.
        webSettings.setAppCachePath(this.getDir("webview_cache", Context.MODE_PRIVATE).getPath());
        webSettings.setUseWideViewPort(true);
        webSettings.setSavePassword(false);
        enableWebContentDebugging();
        enableMixedContentMode();
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setWebViewClient(new RushWebViewClient());
        mWebView.setWebChromeClient(new RushChromeClient());
        mWebView.setDefaultHandler(new DefaultHandler());
        new H5BridgeManager().registerFuncForJs(this);
        // A pull reloads the current page. The spinner is stopped later by onPageFinished or
        // onReceivedError, or at once when there is no web view to reload.
        mPullToRefreshWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>() {
            @Override
            public void onRefresh(PullToRefreshBase<WebView> refreshView) {
                WebView webView = refreshView.getRefreshableView();
                if (webView == null) {
                    mPullToRefreshWebView.onRefreshComplete();
                } else {
                    LogUtils.i(TAG, "refresh url: {}", webView.getUrl());
                    webView.reload();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Relies on mWebView having been set by initContentView.
        mWebView.loadUrl(mUrl);
        LogUtils.i(TAG, "loadUrl:{}", mUrl);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void enableWebContentDebugging() {
        // Remote debugging of page content is turned on only for debug builds on API 19 and above,
        // because the static setter does not exist earlier.
        if (AppConfig.isDebug() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    private void enableMixedContentMode() {
        // On API 21 and above, compatibility mode lets a secure page load some insecure
        // subresources; older versions keep their own default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private class RushWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.d(TAG, "The override url: {}", url);
            // App-level protocol handling sees the raw URL first; when ProtocolManager.resolve
            // claims it, the web view does not navigate.
            if (ProtocolManager.resolve(H5Activity.this, url, false)) {
                return true;
            }
            try {
                // The URL is decoded before the prefix checks; if decoding fails, the undecoded
                // URL is tested instead.
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                LogUtils.e(TAG, e.toString());
            }
            if (url.startsWith("yy://return/")) {
                mWebView.handlerReturnData(url);
                return true;
            } else if (url
                    .startsWith("yy://")) {
                mWebView.flushMessageQueue();
                return true;
            } else {
                // Any other URL gets the default behaviour, so the web view loads it itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Ends the pull-to-refresh state started by onRefresh, then injects the bridge script
            // file into the page.
            mPullToRefreshWebView.onRefreshComplete();
            BridgeUtil.webViewLoadLocalJs(view, "WebViewJavascriptBridge.js");
            // Messages queued before the bridge script was present are dispatched on the first
            // finished page. The list is then cleared so later page loads do not send them again.
            if (mWebView.getStartupMessage() != null) {
                for (Message m : mWebView.getStartupMessage()) {
                    mWebView.dispatchMessage(m);
                }
                mWebView.setStartupMessage(null);
            }
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            // Without this, a failed load would leave the refresh indicator spinning.
            mPullToRefreshWebView.onRefreshComplete();
        }
    }

    private class RushChromeClient extends WebChromeClient {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            LogUtils.d(TAG, "{} -- From line {}", consoleMessage.message(), consoleMessage.lineNumber());
            // Returning true marks the console message as handled, so this log line is its only
            // record.
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            LogUtils.i(TAG, "RushChromeClient onReceivedTitle: {}", title);
            super.onReceivedTitle(view, title);
            // A page title replaces the header only when the intent allowed it and the title is
            // non-empty, so a blank title keeps the intent's title.
            if (mResetTitle && !TextUtils.isEmpty(title)) {
                H5Activity.this.mTitleView.setText(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (mProgressBar != null) {
                // For example, progress 40 shows the bar at 40, and progress 100 hides it.
                mProgressBar.setVisibility(newProgress >= MAX_PROGRESS ? View.GONE : View.VISIBLE);
                mProgressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onClick(View view) {
        // The back label closes the page; other clicks go to the base class handler.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            default:
                super.onClick(view);
                break;
        }
    }
}
