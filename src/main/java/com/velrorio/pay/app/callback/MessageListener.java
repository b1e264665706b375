package com.velrorio.pay.app.callback;

import android.os.Message;

/**
 * Receives the messages of the shared UIHandler.
 */
public interface MessageListener {
    /**
     * msg is an android.os.Message, not the bridge Message. Copy what is needed rather than keep
     * msg.
     */
    void handleMessage(Message msg);
}
