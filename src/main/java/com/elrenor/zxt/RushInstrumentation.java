/*
 * Instrumentation that logs each activity start and stop and keeps the most recently started
 * activity in a static field that any code can read.
 */
package com.elrenor.zxt;

import android.app.Activity;
import android.app.Instrumentation;

import com.elrenor.zxt.common.log.LogUtils;

/**
 * 记录APP各Activity生命周期并保存当前Activity
 */
public class RushInstrumentation extends Instrumentation {

    private static final String TAG = RushInstrumentation.class.getSimpleName();

    private static Activity sCurrentActivity;

    public static Activity getCurrentActivity() {
        return sCurrentActivity;
    }

    @Override
    public void callActivityOnStart(Activity activity) {
        LogUtils.i(TAG, "{} callActivityOnStart", activity.getClass().getName());
        super.callActivityOnStart(activity);

        // Assigned after the framework's start callback; stop does not clear it, so it can still
        // point at a stopped activity.
        sCurrentActivity = activity;
    }

    @Override
    public void callActivityOnStop(Activity activity) {
        LogUtils.i(TAG, "{} callActivityOnStop", activity.getClass().getName());
        super.callActivityOnStop(activity);
    }
}
