package com.velrorio.pay.ui.activity.cardPay;

import android.view.View;

/**
 * Closes the "phone taken by another user" dialog.
 */
class KnownExistingPhoneListener implements View.OnClickListener {
    final BindDebitCardActivity activity;

    KnownExistingPhoneListener(BindDebitCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
