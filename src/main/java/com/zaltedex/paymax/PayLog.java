/*
 * Writes SDK log lines to Android's Log under the fixed tag PaymaxSDK; e(Exception) also prints
 * the stack trace first.
 */
package com.zaltedex.paymax;

import android.util.Log;

/**
 * 日志打印工具
 *
 */
public class PayLog {
    private static final String TAG = "PaymaxSDK";

    public static void i(String string) {
        Log.i(TAG, string);
    }

    public static void d(String string) {
    }

    public static void e(String string) {
        Log.e(TAG, string);
    }

    public static void e(Exception e) {
        e.printStackTrace();
        Log.e(TAG, e.getMessage());
    }
}
