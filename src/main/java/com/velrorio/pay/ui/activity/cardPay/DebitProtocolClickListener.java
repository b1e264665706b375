/*
 * Click handler for the debit-card binding screen; each click opens the agreement page on top of
 * that activity, and it keeps no other state.
 */
package com.velrorio.pay.ui.activity.cardPay;

import android.view.View;

import com.velrorio.pay.utils.ui.ActivityNavigator;

/**
 * Opens the service agreement.
 */
class DebitProtocolClickListener implements View.OnClickListener {
    final BindDebitCardActivity activity;

    DebitProtocolClickListener(BindDebitCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.startActivity(activity, HtmlProtocolActivity.class);
    }
}
