/*
 * Writes an info-level message to Android's log under the given tag.
 */
package com.mr.http.util;

import android.util.Log;

public class LogManager {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
