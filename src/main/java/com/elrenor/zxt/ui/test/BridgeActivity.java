package com.elrenor.zxt.ui.test;

import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.ui.activity.H5Activity;

/**
 * JS-bridge demo: the H5 screen showing a local page that calls the app's "submitFromWeb"
 * handler (H5BridgeManager) and prints the answer.
 */
public class BridgeActivity extends H5Activity {

    private static final String DEMO_URL = "file:///android_asset/bridge_demo.html";

    @Override
    protected void getIntentData() {
        // Started with no extras; the page's own title becomes the screen title.
        getIntent().putExtra(IntentConstant.H5_URL, DEMO_URL);
        // The URL is added before the superclass call, so whatever that call reads from the intent
        // already includes it.
        super.getIntentData();
    }
}
