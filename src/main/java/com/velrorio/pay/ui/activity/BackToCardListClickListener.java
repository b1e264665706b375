/*
 * Click handler that returns from the payment dialog to the card-choice dialog, showing the choice
 * dialog before dismissing the payment dialog.
 */
package com.velrorio.pay.ui.activity;

import android.view.View;

class BackToCardListClickListener implements View.OnClickListener {
    final SDK_StartJarActivity activity;

    BackToCardListClickListener(SDK_StartJarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.choiceDialog.show();
        activity.payDialog.dismiss();
    }
}
