/*
 * Exposes a native handler to the page shown in an H5Activity's web view: when the page calls the
 * handler named FOR_JS, the data it sends is logged and shown as a short toast, and a reply goes
 * back.
 */
package com.elrenor.zxt.protocol;

import com.valtano.jsbridge.BridgeHandler;
import com.valtano.jsbridge.CallBackFunction;
import com.elrenor.zxt.common.log.LogUtils;
import com.elrenor.zxt.ui.activity.H5Activity;
import com.elrenor.zxt.utils.DialogUtil;

public class H5BridgeManager {

    private static final String TAG = H5BridgeManager.class.getSimpleName();

    public static final String FOR_JS = "submitFromWeb";

    //注册针对js的方法
    public void registerFuncForJs(final H5Activity h5Activity) {
        h5Activity.mWebView.registerHandler(FOR_JS, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "handler = " + FOR_JS + ", data from web = " + data);
                DialogUtil.showShortPromptToast(h5Activity, data);
                // The reply reaches the page through the callback it supplied, and it is the same
                // fixed text whatever data arrived.
                function.onCallBack("submitFromWeb exe, response data 中文 from Java");
            }
        });
    }
}
