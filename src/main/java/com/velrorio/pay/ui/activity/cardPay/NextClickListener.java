/*
 * Next-button handler for the card-number screen, which CardNoTextWatcher enables at 16
 * characters; each click starts the activity's card lookup.
 */
package com.velrorio.pay.ui.activity.cardPay;

import android.view.View;

/**
 * Queries the typed card.
 */
class NextClickListener implements View.OnClickListener {
    final InputCardNoActivity activity;

    NextClickListener(InputCardNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.queryCardInfo();
    }
}
