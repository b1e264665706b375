/*
 * When the dialog it is attached to is cancelled, builds a new bundle with payState set to "2" and
 * passes it to the activity's finishWithResult.
 */
package com.velrorio.pay.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;

class CancelPayCancelListener implements DialogInterface.OnCancelListener {
    final SDK_StartJarActivity activity;

    CancelPayCancelListener(SDK_StartJarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Bundle bundle = new Bundle();
        bundle.putString("payState", "2");
        activity.finishWithResult(bundle);
    }
}
