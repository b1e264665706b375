package com.mr.http.ssl;

import com.android.volley.toolbox.HurlStack;
import com.mr.http.toolbox.HttpStack;

import javax.net.ssl.HttpsURLConnection;

/**
 * HttpURLConnection stack for http and https, with the platform's SSL socket factory.
 */
public class SslHttpStack extends HurlStack implements HttpStack {

    public SslHttpStack() {
        // No URL rewriter; https connections use the platform's default socket factory.
        super(null, HttpsURLConnection.getDefaultSSLSocketFactory());
    }
}
