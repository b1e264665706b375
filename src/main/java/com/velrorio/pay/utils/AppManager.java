package com.velrorio.pay.utils;

import android.app.Activity;

/**
 * Told of each of the SDK's activities as it is created; nothing in the SDK asks for them back, so none is kept.
 */
public class AppManager {
    private static AppManager instance;

    /**
     * Synchronized, so two threads asking at first use still share one instance.
     */
    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
    }
}
