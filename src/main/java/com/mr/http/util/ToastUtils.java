package com.mr.http.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * One toast at a time: a new text replaces the one showing. Calls from other threads are
 * posted to the main thread.
 */
public class ToastUtils {

    private static Toast sToast;

    public static void show(final Context context, final String text) {
        // Off the main thread, the same call is posted to it, because the toast is made and shown
        // there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(context, text);
                }
            });
            return;
        }
        // Cancelled first, so the previous text disappears at once.
        cancel();
        // The application context keeps the static toast from holding an activity.
        sToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        sToast.show();
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void cancel() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }
}
