/*
 * Picks the payment channel named in a charge JSON and builds the matching Pay object for it.
 * Util.getChannel maps the channel string to a code. A parse failure or an unknown code reports an
 * error through the callback at once and returns null, so a caller must treat null as already
 * answered.
 */
package com.zaltedex.paymax;

import com.zaltedex.paymax.pay.AliPay;
import com.zaltedex.paymax.pay.LKLPay;
import com.zaltedex.paymax.pay.Pay;
import com.zaltedex.paymax.pay.WechatPay;

import org.json.JSONException;

/**
 * 支付渠道工厂.
 *
 */
class PayFactory {
    static Pay createPay(PaymaxCallback callback, String json) {
        Pay pay = null;
        int channel;
        try {
            // 解析出渠道
            channel = Util.getChannel(json);
            PayLog.d("Parse channel is " + channel);
        } catch (JSONException e) {
            callback.onPayFinished(PayResult.makeResult(PaymaxSDK.CODE_ERROR_CHARGE_JSON, PaymaxSDK.CHANNEL_NOT_SUPPORT));
            PayLog.e(e);
            return null;
        }

        // Util returns CHANNEL_NOT_SUPPORT (-1) for any unrecognized string, which falls to
        // default and reports CODE_ERROR_CHANNEL.
        switch (channel) {
            case PaymaxSDK.CHANNEL_WX:
                pay = new WechatPay(callback, json);
                break;
            case PaymaxSDK.CHANNEL_ALIPAY:
                pay = new AliPay(callback, json);
                break;
            case PaymaxSDK.CHANNEL_LKL:
                pay = new LKLPay(callback, json);
                break;
            default:
                PayLog.d("Unsupport channel.");
                callback.onPayFinished(PayResult.makeResult(PaymaxSDK.CODE_ERROR_CHANNEL, PaymaxSDK.CHANNEL_NOT_SUPPORT));
                break;
        }

        return pay;
    }
}
