package com.velrorio.pay.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Stack of the SDK's activities, in the order they were created.
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<Activity>();

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }
}
