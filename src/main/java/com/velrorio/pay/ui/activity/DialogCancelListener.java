/*
 * Cancel callback with the same body as CancelPayCancelListener: a new bundle holding payState "2"
 * is handed to the activity's finishWithResult.
 */
package com.velrorio.pay.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final SDK_StartJarActivity activity;

    DialogCancelListener(SDK_StartJarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Bundle bundle = new Bundle();
        bundle.putString("payState", "2");
        activity.finishWithResult(bundle);
    }
}
