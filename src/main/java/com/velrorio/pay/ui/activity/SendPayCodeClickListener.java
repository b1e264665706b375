/*
 * Picks the SMS-code request from the activity's action and cardType: for "pay", cardType "0"
 * calls requestDebitSmsCode and "1" calls requestCreditSmsCode; for "del", requestAccountSmsCode
 * runs. Any other combination sends nothing.
 */
package com.velrorio.pay.ui.activity;

import android.text.TextUtils;
import android.view.View;

class SendPayCodeClickListener implements View.OnClickListener {
    final SDK_StartJarActivity activity;

    SendPayCodeClickListener(SDK_StartJarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.equals("pay", activity.action)) {
            if (TextUtils.equals("0", activity.cardType)) {
                activity.requestDebitSmsCode();
            } else if (TextUtils.equals("1", activity.cardType)) {
                activity.requestCreditSmsCode();
            }
        } else if (TextUtils.equals("del", activity.action)) {
            activity.requestAccountSmsCode();
        }
    }
}
