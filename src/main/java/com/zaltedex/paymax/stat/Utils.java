package com.zaltedex.paymax.stat;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {
    /** Whether cell and Wi-Fi location data may be collected (still subject to permissions). */
    public static boolean LocationEnable = true;

    public static boolean hasPermission(Context context, String permission) {
        // Granted if either the calling process or this app holds the permission.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
