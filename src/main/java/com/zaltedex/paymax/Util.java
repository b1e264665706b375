/*
 * Maps the charge JSON's channel field to a PaymaxSDK channel code, e.g. "lakala_app" gives
 * CHANNEL_LKL (4).
 */
package com.zaltedex.paymax;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渠道解析工具
 *
 */
public class Util {
    static int getChannel(String json) throws JSONException {
        // Throws JSONException if the text is not JSON or has no channel key; PayFactory turns
        // that into CODE_ERROR_CHARGE_JSON.
        String channel = new JSONObject(json).getString("channel");
        int ret = PaymaxSDK.CHANNEL_NOT_SUPPORT;

        switch (channel) {
            case "alipay_app":
                ret = PaymaxSDK.CHANNEL_ALIPAY;
                break;
            case "wechat_app":
                ret = PaymaxSDK.CHANNEL_WX;
                break;
            case "lakala_app":
                ret = PaymaxSDK.CHANNEL_LKL;
                break;
        }

        return ret;
    }
}
