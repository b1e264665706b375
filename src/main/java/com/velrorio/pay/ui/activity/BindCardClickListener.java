/*
 * On click, writes setPayPwdType "bind" into the activity's extras and only then starts
 * InputCardNoActivity with that same bundle, so the started screen receives the bind mode.
 */
package com.velrorio.pay.ui.activity;

import android.view.View;

import com.velrorio.pay.ui.activity.cardPay.InputCardNoActivity;
import com.velrorio.pay.utils.ui.ActivityNavigator;

class BindCardClickListener implements View.OnClickListener {
    final SDK_StartJarActivity activity;

    BindCardClickListener(SDK_StartJarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.extras.putString("setPayPwdType", "bind");
        ActivityNavigator.startActivityWithExtra(activity.context, InputCardNoActivity.class, "", activity.extras);
    }
}
