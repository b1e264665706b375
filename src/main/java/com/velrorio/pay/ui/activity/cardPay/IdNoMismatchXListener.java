package com.velrorio.pay.ui.activity.cardPay;

import android.view.View;

/**
 * Closes the ID mismatch dialog (ID ending in x).
 */
class IdNoMismatchXListener implements View.OnClickListener {
    /**
     * Acts on whatever dialog the activity holds when the tap happens.
     */
    final BindDebitCardActivity activity;

    IdNoMismatchXListener(BindDebitCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
