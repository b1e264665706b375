/*
 * Adapts the shared UIHandler's MessageListener to a CommonBaseActivity by forwarding each message
 * to that activity's onMessage.
 */
package com.velrorio.pay.ui.base;

import android.os.Message;

import com.velrorio.pay.app.callback.MessageListener;

class MessageHandlerCallback implements MessageListener {
    final CommonBaseActivity activity;

    MessageHandlerCallback(CommonBaseActivity baseActivity) {
        activity = baseActivity;
    }
    @Override
    public void handleMessage(Message msg) {
        activity.onMessage(msg);
    }
}
