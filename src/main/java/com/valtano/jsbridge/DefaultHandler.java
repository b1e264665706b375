package com.valtano.jsbridge;

/**
 * Answers messages that name no registered handler with an empty reply.
 */
public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        // Replying "" means a page caller waiting on its callback still gets an answer.
        if (function != null) {
            function.onCallBack("");
        }
    }
}
