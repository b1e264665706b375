/*
 * Forwards clicks on the confirm button to submitPassword on the owning SetPayPwdActivity, where
 * validation and encryption start.
 */
package com.velrorio.pay.ui.activity.register;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final SetPayPwdActivity activity;

    SubmitClickListener(SetPayPwdActivity setPayPwdActivity) {
        activity = setPayPwdActivity;
    }
    @Override
    public void onClick(View v) {
        activity.submitPassword();
    }
}
