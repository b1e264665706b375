/*
 * Dismiss handler for the credit-card screen; it closes whatever dialog the activity's shared
 * dialog field holds at click time.
 */
package com.velrorio.pay.ui.activity.cardPay;

import android.view.View;

/**
 * Closes the "phone taken by another user" dialog.
 */
class ExistingPhoneDismissListener implements View.OnClickListener {
    final BindCreditCardActivity activity;

    ExistingPhoneDismissListener(BindCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
