package com.mr.http.toolbox;

import android.net.http.AndroidHttpClient;

import com.android.volley.toolbox.HurlStack;

/**
 * Stack for devices below API 9. The requests go through HttpURLConnection; the client only
 * comes in from the caller.
 */
public class HttpClientStack extends HurlStack implements HttpStack {

    protected final AndroidHttpClient mClient;

    public HttpClientStack(AndroidHttpClient client) {
        // HurlStack's no-argument constructor is used, so there is no URL rewriter or custom SSL
        // factory.
        mClient = client;
    }
}
