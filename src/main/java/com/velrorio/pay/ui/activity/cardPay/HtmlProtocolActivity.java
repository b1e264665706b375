/*
 * Shows a fixed agreement page in a WebView. initData sets the address and configures the WebView
 * before loading it. The configuration turns on JavaScript, DOM storage, databases and an app
 * cache kept in private app directories, and loads cache first. If loading fails, the page is
 * replaced with a short network message. A certificate error cancels the load. The request
 * callbacks are empty because this screen sends no server requests.
 */
package com.velrorio.pay.ui.activity.cardPay;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velrorio.pay.R;
import com.velrorio.pay.ui.base.CommonBaseActivity;
import com.mr.http.error.MR_VolleyError;

import org.json.JSONObject;

@SuppressLint({"SetJavaScriptEnabled", "NewApi"})
public class HtmlProtocolActivity extends CommonBaseActivity {
    private WebView webView;
    private String protocolUrl;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register_protocol);
        webView = (WebView) findView(R.id.mWebView);
    }

    @Override
    protected void initTitle() {
        setTitleText("示例服务协议");
        initBackButton();
    }

    @Override
    protected void initData() {
        // The address is fixed and no extras are read.
        protocolUrl = "https://pay.example/mca/RegisterAgreement.html";
        initWebView();

    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // 允许使用JavaScript Support
        webSettings.setJavaScriptEnabled(true);
        // 不允许访问本地文件
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(false);
        // 开启插件
        // PluginState.OFF, PluginState.ON, PluginState.ON_DEMAND
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // 设置WEB渲染优先级
        // RenderPriority.HIGH, RenderPriority.LOW, RenderPriority.NORMAL
        // Sets the WebView's rendering priority.
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 可以平滑的滚动界面
        webSettings.setEnableSmoothTransition(true);

        // WebView 缓存支持
        // 缓存路径
        String appCachePath = context.getDir("netCache", MODE_PRIVATE).getAbsolutePath();
        // 设置可以使用appCache
        webSettings.setAppCacheEnabled(true);
        // The cache directory comes from getDir with MODE_PRIVATE, so it lies under the app's
        // private storage.
        webSettings.setAppCachePath(appCachePath);
        // 设置appCache最多可以发展到多大
        webSettings.setAppCacheMaxSize(1024 * 1024 * 5);
        // A cached copy is used whenever one exists, even a stale one, and the network is used
        // only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 先从缓存中读取
        // 设置webView可以使用localStorage
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Application can use databases
        webSettings.setDatabasePath(context.getDir("databases", MODE_PRIVATE).getPath());


        // The client is set before loadUrl, so errors from this first load reach
        // ProtocolWebViewClient. The chrome client is attached after the load has started.
        webView.setWebViewClient(new ProtocolWebViewClient());
        webView.loadUrl(protocolUrl);
        webView.setWebChromeClient(new AppCacheChromeClient());
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onMessage(Message msg) {

    }


    @Override
    public void onResponse(String api, JSONObject jsonObject, String requestId) {

    }

    @Override
    public void onErrorResponse(String api, MR_VolleyError error, String requestId) {

    }

    // When the cache is full, the quota is doubled from the space needed. For example, 6 MB needed
    // gives 12 MB, which is more than the 5 MB set in initWebView.
    private class AppCacheChromeClient extends WebChromeClient {
        @Override
        public void onReachedMaxAppCacheSize(long spaceNeeded, long quota, WebStorage.QuotaUpdater quotaUpdater) {
            quotaUpdater.updateQuota(spaceNeeded * 2);
        }
    }

    private class ProtocolWebViewClient extends WebViewClient {

        /**
         * Stops and clears the view, steps back if there is history, then shows the error text.
         * Stop and clear each have their own try, so a failure in one does not skip the later
         * steps.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            try {
                webView.stopLoading();
            } catch (Exception e) {
            }

            try {
                webView.clearView();
            } catch (Exception e) {
            }

            if (webView.canGoBack()) {
                webView.goBack();
            }

            String errorHtml = "网络异常,请稍后再试";
            // The message text is shown as HTML content.
            view.loadDataWithBaseURL(null, errorHtml, "text/html", "utf-8", null);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling leaves the page unloaded on any certificate error.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

    }
}
