package com.zaltedex.paymax;

/**
 * Receives the payment result once. It may be called off the main thread (Alipay).
 */
public interface PaymaxCallback {
    /**
     * WechatPay passes a result built by makeResult on every path.
     */
    void onPayFinished(PayResult result);
}
