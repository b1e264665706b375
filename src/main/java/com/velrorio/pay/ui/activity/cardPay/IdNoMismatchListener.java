/*
 * Closes the debit-card binding screen's current dialog, looked up in the activity's dialog field
 * on each click.
 */
package com.velrorio.pay.ui.activity.cardPay;

import android.view.View;

/**
 * Closes the ID mismatch dialog.
 */
class IdNoMismatchListener implements View.OnClickListener {
    final BindDebitCardActivity activity;

    IdNoMismatchListener(BindDebitCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
