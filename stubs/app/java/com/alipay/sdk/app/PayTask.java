// Stand-in for the Alipay SDK's PayTask (the SDK is not served here). No Alipay app or server
// can be reached, so every payment answers unpaid, as the SDK does when the user backs out.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={未完成支付};result={}";
    }
}
