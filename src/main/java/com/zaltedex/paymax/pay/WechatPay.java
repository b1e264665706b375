/*
 * Runs one WeChat payment in two stages. First, pay reads the credential for the order's channel,
 * checks the WeChat app and starts PaymentActivity. Then onCreate sends the request and
 * onNewIntent receives WeChat's answer. The request and API object built in pay are kept in fields
 * for those later callbacks, so pay must succeed before they are called. Each failure along the
 * way reports its own result code through onPayFinished.
 */
package com.zaltedex.paymax.pay;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaltedex.paymax.PayLog;
import com.zaltedex.paymax.PayResult;
import com.zaltedex.paymax.PaymaxCallback;
import com.zaltedex.paymax.PaymaxSDK;
import com.zaltedex.paymax.PaymentActivity;

import org.json.JSONObject;

/**
 * 微信支付
 *
 * Builds a PayReq from credential.wechat_app and sends it from PaymentActivity, to which WeChat
 * also returns the result.
 */
public class WechatPay extends Pay {
    private IWXAPI mApi;
    private PayReq mReq;

    public WechatPay(PaymaxCallback callback, String json) {
        super(callback, json);
    }

    @Override
    public void pay(Activity activity) {
        try {
            JSONObject temp = new JSONObject(mJson);
            // The credential object is keyed by the channel name; for example, channel
            // "wechat_app" reads credential.wechat_app, and a missing key throws and is reported
            // as a charge JSON error.
            JSONObject wx = temp.getJSONObject("credential").getJSONObject(temp.getString("channel"));
            mReq = new PayReq();
            mReq.appId = wx.getString("appid");
            mReq.partnerId = wx.getString("partnerid");
            mReq.prepayId = wx.getString("prepayid");
            mReq.packageValue = wx.getString("package");
            mReq.nonceStr = wx.getString("noncestr");
            mReq.timeStamp = wx.getString("timestamp");
            mReq.sign = wx.getString("sign");
        } catch (Exception e) {
            PayLog.e(e);
            onPayFinished(PayResult.makeResult(PaymaxSDK.CODE_ERROR_CHARGE_JSON, PaymaxSDK.CHANNEL_WX));
            return;
        }
        // Created only after the credential parses, since it needs the app id from it.
        mApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), mReq.appId);
        if (!mApi.isWXAppInstalled()) {
            onPayFinished(PayResult.makeResult(PaymaxSDK.CODE_ERROR_WX_NOT_INSTALL, PaymaxSDK.CHANNEL_WX));
            return;
        }
        // An installed WeChat whose API level is below the pay minimum is rejected before anything
        // is registered.
        if (mApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            onPayFinished(PayResult.makeResult(PaymaxSDK.CODE_ERROR_WX_NOT_SUPPORT_PAY, PaymaxSDK.CHANNEL_WX));
            return;
        }
        mApi.registerApp(mReq.appId);
        // The request is not sent here; onCreate sends it once PaymentActivity is up.
        activity.startActivity(new Intent(activity, PaymentActivity.class));
    }

    /** PaymentActivity is up: send the request, with WeChat's reply directed back to it. */
    public void onCreate(Activity activity) {
        mReq.options = new PayReq.Options();
        // Tells WeChat which activity gets the reply, so the answer is delivered to
        // PaymentActivity.
        mReq.options.callbackClassName = PaymentActivity.class.getName();
        if (!mApi.sendReq(mReq)) {
            onPayFinished(PayResult.makeResult(PaymaxSDK.CODE_ERROR_WX_UNKNOW, PaymaxSDK.CHANNEL_WX));
            activity.finish();
        }
    }

    public void onNewIntent(final Activity activity, Intent intent) {
        mApi.handleIntent(intent, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
            }

            @Override
            public void onResp(BaseResp resp) {
                int code;
                // Maps WeChat's error code to an SDK code: OK to success, user cancel to
                // cancelled, communication error to failure, and any other code to unknown.
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        code = PaymaxSDK.CODE_SUCCESS;
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        code = PaymaxSDK.CODE_FAIL_CANCEL;
                        break;
                    case BaseResp.ErrCode.ERR_COMM:
                        code = PaymaxSDK.CODE_ERROR_FAIL;
                        break;
                    default:
                        code = PaymaxSDK.CODE_ERROR_WX_UNKNOW;
                        break;
                }
                onPayFinished(PayResult.makeResult(code, PaymaxSDK.CHANNEL_WX, resp.errCode, resp.errStr));
                activity.finish();
            }
        });
    }

    /** PaymentActivity closed: a payment left without any result counts as cancelled. */
    public void onDestroy() {
        onPayFinished(PayResult.makeResult(PaymaxSDK.CODE_FAIL_CANCEL, PaymaxSDK.CHANNEL_WX));
        // Releases the API object after the result has been reported.
        mApi.detach();
    }
}
