/*
 * Handles the title-bar back button: it cancels pending network requests tagged with the
 * activity's className, then finishes the activity.
 */
package com.velrorio.pay.ui.base;

import android.view.View;

import com.mr.http.init.MR_ApplicationController;

class BackClickListener implements View.OnClickListener {
    final CommonBaseActivity activity;

    BackClickListener(CommonBaseActivity baseActivity) {
        activity = baseActivity;
    }
    @Override
    public void onClick(View v) {
        MR_ApplicationController.cancelPendingRequests(activity.className);
        activity.finish();
    }
}
