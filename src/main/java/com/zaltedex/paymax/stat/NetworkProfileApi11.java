/*
 * Overrides only proxy detection, treating a non-empty http.proxyHost system property as an active
 * proxy.
 */
package com.zaltedex.paymax.stat;

import android.text.TextUtils;

public class NetworkProfileApi11 extends NetworkProfileApi5 {
    protected NetworkProfileApi11() {
    }

    @Override
    public boolean hasNetworkProxy() {
        String proxyhost = System.getProperty("http.proxyHost");
        return !TextUtils.isEmpty(proxyhost);
    }
}
