package com.zaltedex.paymax;

/**
 * Result of one payment: its code (PaymaxSDK.CODE_*). Callers read only the code, so the channel and
 * the channel's own code and message that makeResult is given are not kept.
 */
public class PayResult {
    private final int code;

    /**
     * Private, so a result is made only through makeResult; the code is fixed at creation and
     * never changes.
     */
    private PayResult(int code) {
        this.code = code;
    }

    public static PayResult makeResult(int code, int channel) {
        return new PayResult(code);
    }

    public static PayResult makeResult(int code, int channel, int channelCode, String msg) {
        return new PayResult(code);
    }

    public int getCode() {
        return code;
    }
}
