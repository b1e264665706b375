package com.velrorio.pay.ui.activity.cardPay;

import android.view.View;

import com.velrorio.pay.ui.activity.SDK_MsgLoginActivity;
import com.velrorio.pay.utils.ui.ActivityNavigator;

/**
 * "已有账号": a user with an account logs in instead of opening one; the login result comes back as result 2.
 */
class LogoutClickListener implements View.OnClickListener {
    /**
     * Reads activity.extras at tap time, so the login screen gets the extras as they stand then.
     */
    final InputCardNoActivity activity;

    LogoutClickListener(InputCardNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The current extras go along, so the login screen sees the same merchant data.
        ActivityNavigator.startActivityWithExtra(activity.context, SDK_MsgLoginActivity.class, "", activity.extras);
    }
}
