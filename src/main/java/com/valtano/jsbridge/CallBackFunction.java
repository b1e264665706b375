/*
 * Receives a single string payload as a reply across the bridge.
 */
package com.valtano.jsbridge;

public interface CallBackFunction {

    public void onCallBack(String data);
}
