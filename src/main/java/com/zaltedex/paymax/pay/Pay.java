/*
 * Base for the channel payments: it keeps the callback and raw charge JSON for subclasses, and
 * onPayFinished hands a result to the callback.
 */
package com.zaltedex.paymax.pay;

import android.app.Activity;

import com.zaltedex.paymax.PayLog;
import com.zaltedex.paymax.PayResult;
import com.zaltedex.paymax.PaymaxCallback;

/**
 * 支付基类，各个渠道必须实现抽象支付方法
 *
 */
public abstract class Pay {
    protected PaymaxCallback mCallback;
    protected String mJson;

    public Pay(PaymaxCallback callback, String json) {
        mCallback = callback;
        mJson = json;
    }

    public abstract void pay(Activity activity);

    public void onPayFinished(PayResult ret) {
        // The callback is nulled after the first result, so later calls on the same object only
        // log.
        if (mCallback != null) {
            mCallback.onPayFinished(ret);
            mCallback = null;// 清除引用，防止调用多次
        } else {
            PayLog.d("Callback object is null.");
        }
    }
}
