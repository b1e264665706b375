/*
 * Handler bound to a given looper that forwards each message to one replaceable listener; messages
 * arriving while no listener is set are dropped.
 */
package com.velrorio.pay.ui.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velrorio.pay.app.callback.MessageListener;

/**
 * Handler that passes each message to the listener set last.
 */
public class UIHandler extends Handler {
    private MessageListener messageListener;

    public UIHandler(Looper looper) {
        super(looper);
    }

    /**
     * Replaces the previous listener; passing null stops forwarding.
     */
    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (messageListener != null) {
            messageListener.handleMessage(msg);
        }
    }
}
