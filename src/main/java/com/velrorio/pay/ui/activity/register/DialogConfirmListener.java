/*
 * Handles the confirm button of the reset-success dialog: it dismisses the dialog, sets result
 * code 7 on the activity and finishes it.
 */
package com.velrorio.pay.ui.activity.register;

import android.view.View;

class DialogConfirmListener implements View.OnClickListener {
    final SetPayPwdActivity activity;

    DialogConfirmListener(SetPayPwdActivity setPayPwdActivity) {
        activity = setPayPwdActivity;
    }
    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.setResult(7);
        activity.finish();
    }
}
