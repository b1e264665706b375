// Stand-in for the Baidu map SDK (com.baidu.mapapi): nothing to set up, the stand-in map needs no engine.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static boolean sInitialized;

    public static void initialize(Context context) {
        sInitialized = context != null;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }
}
