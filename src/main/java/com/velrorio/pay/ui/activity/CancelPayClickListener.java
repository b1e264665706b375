/*
 * Cancel button of the card-choice dialog: dismisses that dialog, closes its list container's open
 * menu, then hands finishWithResult a new bundle whose payState is "2".
 */
package com.velrorio.pay.ui.activity;

import android.os.Bundle;
import android.view.View;

class CancelPayClickListener implements View.OnClickListener {
    final SDK_StartJarActivity activity;

    CancelPayClickListener(SDK_StartJarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.choiceDialog.dismiss();
        activity.choiceDialog.listContainer.closeMenu();
        Bundle bundle = new Bundle();
        bundle.putString("payState", "2");
        activity.finishWithResult(bundle);
    }
}
