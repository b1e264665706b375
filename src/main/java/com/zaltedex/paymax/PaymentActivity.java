/*
 * Hosts the WeChat step of a payment. While PaymaxSDK.mPay is a WechatPay, it passes its create,
 * new-intent and destroy events to it, and it finishes itself when the user comes back to it.
 */
package com.zaltedex.paymax;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zaltedex.paymax.pay.WechatPay;

/**
 * 支付中转界面
 *
 * 转发微信支付所需的生命周期回调，从支付界面返回后自动关闭
 */
public class PaymentActivity extends Activity {
    /**
     * False until the first onResume, so only a later resume, such as returning from the payment
     * screen, closes the activity.
     */
    private boolean mClose = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (PaymaxSDK.mPay != null && PaymaxSDK.mPay instanceof WechatPay) {
            ((WechatPay) PaymaxSDK.mPay).onCreate(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (PaymaxSDK.mPay != null && PaymaxSDK.mPay instanceof WechatPay) {
            ((WechatPay) PaymaxSDK.mPay).onNewIntent(this, intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 第一次 onResume 不关闭，之后再次回到本界面时结束 activity
        if (mClose) {
            finish();
        }
        mClose = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (PaymaxSDK.mPay != null && PaymaxSDK.mPay instanceof WechatPay) {
            ((WechatPay) PaymaxSDK.mPay).onDestroy();
            PaymaxSDK.mPay = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (PaymaxSDK.mPay != null) {
            // Reports a cancel tagged with the WeChat channel. Pay drops its callback after one
            // result, so a later WeChat result is not delivered.
            PaymaxSDK.mPay.onPayFinished(PayResult.makeResult(PaymaxSDK.CODE_FAIL_CANCEL, PaymaxSDK.CHANNEL_WX));
        }
        super.onBackPressed();
    }
}
