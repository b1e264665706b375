package com.elrenor.zxt;

import com.elrenor.zxt.utils.ExtendUtil;

/**
 * The app's RushApplication for tests (robolectric.properties names it): the app swaps its
 * RushInstrumentation into the main thread; at teardown Robolectric gets its own back.
 */
public class TestRushApplication extends RushApplication {
    private Object mMainThread;
    private Object mRobolectricInstrumentation;

    @Override
    public void onCreate() {
        try {
            // Read before super.onCreate, since RushApplication swaps mInstrumentation there;
            // reading it afterwards would get its own.
            mMainThread = ExtendUtil.getObject(getBaseContext(), "mMainThread");
            mRobolectricInstrumentation = ExtendUtil.getObject(mMainThread, "mInstrumentation");
        } catch (Exception e) {
            // Failing here stops the test run before the swap could go unrestored.
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Put back after super.onTerminate, so Robolectric's teardown uses its own
        // instrumentation.
        ExtendUtil.setField(mMainThread, "mInstrumentation", mRobolectricInstrumentation);
    }
}
