/*
 * Sets an activity's status bar to a colour resource on Android 5.0 and newer; any other context,
 * or an older release, is left unchanged.
 */
package com.velrorio.pay.ui.statusbar.tint;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

/**
 * Colours the status bar of an activity.
 */
public class StatusBarTinter {

    public static void setStatusBarColor(Context context, int colorRes) {
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((Activity) context).getWindow().setStatusBarColor(context.getResources().getColor(colorRes));
        }
    }
}
