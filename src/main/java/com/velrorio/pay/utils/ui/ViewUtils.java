/*
 * Finds a view in an Activity, typed to the caller's target so no cast is needed.
 */
package com.velrorio.pay.utils.ui;

import android.app.Activity;
import android.view.View;

/**
 * 文件描述：view相关辅助类
 */

public class ViewUtils {
    public static <T extends View> T findView(Activity activity, int resId) {
        return activity.findViewById(resId);
    }
}
