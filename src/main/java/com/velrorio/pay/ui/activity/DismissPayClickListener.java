/*
 * Dismisses the payment dialog first, then passes a new bundle carrying payState "2" to
 * finishWithResult, so the dismissal always comes before the result call.
 */
package com.velrorio.pay.ui.activity;

import android.os.Bundle;
import android.view.View;

class DismissPayClickListener implements View.OnClickListener {
    final SDK_StartJarActivity activity;

    DismissPayClickListener(SDK_StartJarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.payDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("payState", "2");
        activity.finishWithResult(bundle);
    }
}
