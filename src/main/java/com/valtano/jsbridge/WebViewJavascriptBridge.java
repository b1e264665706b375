/*
 * Sends string data across the bridge, optionally with a response callback.
 */
package com.valtano.jsbridge;

public interface WebViewJavascriptBridge {

    public void send(String data);

    public void send(String data, CallBackFunction responseCallback);
}
