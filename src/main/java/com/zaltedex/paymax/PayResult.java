package com.zaltedex.paymax;

/**
 * Result of one payment: code (PaymaxSDK.CODE_*), channel (PaymaxSDK.CHANNEL_*, -1 if unknown),
 * and the channel's own code and message where it gave them.
 */
public class PayResult {
    private final int code;
    private final int channel;
    private final int channelCode;
    private final String msg;

    private PayResult(int code, int channel, int channelCode, String msg) {
        this.code = code;
        this.channel = channel;
        this.channelCode = channelCode;
        this.msg = msg;
    }

    public static PayResult makeResult(int code, int channel) {
        return new PayResult(code, channel, 0, null);
    }

    public static PayResult makeResult(int code, int channel, int channelCode, String msg) {
        return new PayResult(code, channel, channelCode, msg);
    }

    public int getCode() {
        return code;
    }

    public int getChannel() {
        return channel;
    }

    public int getChannelCode() {
        return channelCode;
    }

    public String getMsg() {
        return msg;
    }
}
