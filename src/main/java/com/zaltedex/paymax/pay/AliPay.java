/*
 * Runs an Alipay payment. It takes the channel's order string from the charge JSON, hands it to
 * Alipay's PayTask on a worker thread, and parses the returned text into a PayResult for the
 * callback. Because the work runs on that new thread, the callback is invoked there too, not on
 * the caller's thread.
 */
package com.zaltedex.paymax.pay;

import android.app.Activity;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.zaltedex.paymax.PayLog;
import com.zaltedex.paymax.PayResult;
import com.zaltedex.paymax.PaymaxCallback;
import com.zaltedex.paymax.PaymaxSDK;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 支付宝支付
 *
 */
public class AliPay extends Pay {
    /**
     * Captures the numeric status and the memo from text such as resultStatus={9000};memo={ok},
     * giving groups "9000" and "ok".
     */
    private static final Pattern sPattern =
            Pattern.compile("resultStatus=\\{(\\d+?)\\};memo=\\{(.+?)\\}");

    public AliPay(PaymaxCallback callback, String json) {
        super(callback, json);
    }

    @Override
    public void pay(Activity activity) {
        // PayTask.pay waits until the user finishes in Alipay, so it is kept off the calling
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 从 charge 中取出订单信息
                String orderInfo = getChargeString(mJson);
                // A missing channel, credential or orderInfo key leaves orderInfo null, and that
                // is reported as CODE_ERROR_CHARGE_JSON.
                if (orderInfo == null) {
                    onPayFinished(PayResult.makeResult(PaymaxSDK.CODE_ERROR_CHARGE_JSON, PaymaxSDK.CHANNEL_ALIPAY));
                    return;
                }
                // 调用支付接口，获取支付结果
                String alipayResult = new PayTask(activity).pay(orderInfo, true);
                Log.d("magical", "aliResult=" + alipayResult);

                onPayFinished(check(alipayResult));
            }
        }).start();
    }

    public static PayResult check(String alipayResult) {
        Matcher matcher = sPattern.matcher(alipayResult);
        PayResult code;
        // find() searches anywhere in the text, so extra fields before or after the status pair
        // are ignored.
        if (matcher.find()) {
            int aliCode = Integer.parseInt(matcher.group(1));
            String msg = matcher.group(2);
            switch (aliCode) {
                case 4000:
                    PayLog.d("Pay is CODE_ERROR_FAIL.");
                    code = PayResult.makeResult(PaymaxSDK.CODE_ERROR_FAIL, PaymaxSDK.CHANNEL_ALIPAY, aliCode, msg);
                    break;
                case 9000:
                    PayLog.d("Pay is CODE_SUCCESS.");
                    code = PayResult.makeResult(PaymaxSDK.CODE_SUCCESS, PaymaxSDK.CHANNEL_ALIPAY, aliCode, msg);
                    break;
                case 6001:
                    PayLog.d("Pay is CODE_ERROR_CANCEL.");
                    code = PayResult.makeResult(PaymaxSDK.CODE_FAIL_CANCEL, PaymaxSDK.CHANNEL_ALIPAY, aliCode, msg);
                    break;
                case 8000:
                    PayLog.d("Pay is CODE_ERROR_ALI_DEAL.");
                    code = PayResult.makeResult(PaymaxSDK.CODE_ERROR_ALI_DEAL, PaymaxSDK.CHANNEL_ALIPAY, aliCode, msg);
                    break;
                // Any status other than 9000, 6001, 8000 or 4000 maps to CODE_ERROR_ALI_CONNECT,
                // keeping the raw code and memo; e.g. 6002 lands here.
                default:
                    PayLog.d("Pay is CODE_ERROR_ALI_CONNECT.");
                    code = PayResult.makeResult(PaymaxSDK.CODE_ERROR_ALI_CONNECT, PaymaxSDK.CHANNEL_ALIPAY, aliCode, msg);
                    break;
            }
        } else {
            // Text without the pattern yields CODE_ERROR_FAIL with no Alipay code or message.
            PayLog.d("Pay is CODE_ERROR_FAIL.");
            code = PayResult.makeResult(PaymaxSDK.CODE_ERROR_FAIL, PaymaxSDK.CHANNEL_ALIPAY);
        }

        return code;
    }

    /**
     * Looks up credential by the channel name itself, so for channel alipay_app the order string
     * comes from credential.alipay_app.orderInfo. Any failure is logged and returns null.
     */
    private String getChargeString(String json) {
        String orderInfo = null;
        try {
            JSONObject temp = new JSONObject(json);
            String channel = temp.getString("channel");
            JSONObject credential = temp.getJSONObject("credential");
            orderInfo = credential.getJSONObject(channel).getString("orderInfo");
        } catch (Exception e) {
            PayLog.e(e);
        }
        return orderInfo;
    }
}
