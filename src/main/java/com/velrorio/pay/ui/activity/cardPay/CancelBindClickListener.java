package com.velrorio.pay.ui.activity.cardPay;

import android.view.View;

/**
 * "注销": logs the user out of the SDK.
 */
class CancelBindClickListener implements View.OnClickListener {
    final InputCardNoActivity activity;

    CancelBindClickListener(InputCardNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only forwards the tap; all logout work is done by the activity.
        activity.logOut();
    }
}
