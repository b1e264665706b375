/*
 * Closes the credit-card screen's current dialog, read from the activity's dialog field when
 * clicked rather than fixed at construction.
 */
package com.velrorio.pay.ui.activity.cardPay;

import android.view.View;

/**
 * Closes the ID mismatch dialog.
 */
class IdNoMismatchCancelListener implements View.OnClickListener {
    final BindCreditCardActivity activity;

    IdNoMismatchCancelListener(BindCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
