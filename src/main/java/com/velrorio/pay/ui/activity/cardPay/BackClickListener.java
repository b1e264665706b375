package com.velrorio.pay.ui.activity.cardPay;

import android.view.KeyEvent;
import android.view.View;

/**
 * Title back button: leaves the screen as the back key does.
 */
class BackClickListener implements View.OnClickListener {
    final InputCardNoActivity activity;

    BackClickListener(InputCardNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Routed through onKeyDown so the title button gets the same back handling as the key.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
