package com.mr.http.init;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.mr.http.RequestQueue;
import com.mr.http.toolbox.RequestQueueFactory;

import org.json.JSONObject;

/**
 * Holds the one request queue, built from the application context, and the common part of the
 * reply being delivered.
 */
public class MR_ApplicationController {

    public static final String TAG = "MR_ApplicationController";

    /** Set from each reply just before its listener runs. */
    public static ResponseCommon responseCommon = new ResponseCommon(new JSONObject());

    private static Context sContext;
    private static RequestQueue sRequestQueue;

    public static void init(Context context) {
        // Only the application context is kept, so this static field holds no activity.
        sContext = context.getApplicationContext();
    }

    public static synchronized RequestQueue getRequestQueue() {
        // Synchronized so two threads cannot both build a queue; init must run first or the
        // factory gets a null context.
        if (sRequestQueue == null) {
            sRequestQueue = RequestQueueFactory.newRequestQueue(sContext);
        }
        return sRequestQueue;
    }

    public static <T> void addToRequestQueue(Request<T> request, String tag) {
        // An empty tag falls back to TAG, so such requests are cancelled together through
        // cancelPendingRequests(TAG).
        request.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(request);
    }

    public static void cancelPendingRequests(Object tag) {
        // Nothing to cancel before the first request creates the queue.
        if (sRequestQueue != null) {
            sRequestQueue.cancelAll(tag);
        }
    }
}
