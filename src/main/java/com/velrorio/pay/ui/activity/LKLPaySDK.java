/*
 * Starts the payment flow on a new thread, which runs PayTaskRunnable with this SDK, the activity,
 * the extras and the handler.
 */
package com.velrorio.pay.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * 调用 SDK入口
 */
public class LKLPaySDK {

    public void start(Activity context, Bundle extras, Handler mHandler) {
        PayTaskRunnable r = new PayTaskRunnable(this, context, extras, mHandler);
        new Thread(r).start();
    }
}
