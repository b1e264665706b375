package com.velrorio.pay.ui.activity.cardPay;

import android.view.View;

/**
 * Closes the ID mismatch dialog (ID ending in x).
 */
class XMismatchCancelListener implements View.OnClickListener {
    /**
     * Acts on the activity's current dialog at tap time.
     */
    final BindCreditCardActivity activity;

    XMismatchCancelListener(BindCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
