/*
 * Credit-card counterpart of DebitProtocolClickListener: each click opens the agreement page
 * through ActivityNavigator, started from the credit-card binding screen it was built with.
 */
package com.velrorio.pay.ui.activity.cardPay;

import android.view.View;

import com.velrorio.pay.utils.ui.ActivityNavigator;

/**
 * Opens the service agreement.
 */
class ProtocolClickListener implements View.OnClickListener {
    final BindCreditCardActivity activity;

    ProtocolClickListener(BindCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.startActivity(activity, HtmlProtocolActivity.class);
    }
}
