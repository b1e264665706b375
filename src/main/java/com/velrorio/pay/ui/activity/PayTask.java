package com.velrorio.pay.ui.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * One payment through the SDK screens. pay blocks until the screens hand back a result, so it must
 * not run on the main thread.
 */
public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts the user query on the main thread, where the requests and the screens run, and waits
     * for the result Bundle (payState "0" paid, "1" failed, "2" cancelled). The holder's lock is
     * held from the start until the wait begins, so a result set early still wakes this thread.
     */
    public Bundle pay(Bundle params) {
        // The listener is built on the calling thread; only queryUserNo is posted to the main
        // thread.
        final LoginRequestListener listener = new LoginRequestListener(activity, getClass().getSimpleName(), params);
        synchronized (PayResultHolder.getInstance()) {
            // If pay ran on the main thread, runOnUiThread would run the query at once and the
            // wait below would then block that thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.queryUserNo();
                }
            });
            return listener.awaitResult();
        }
    }
}
