/*
 * Runs a Lakala payment. It reads the channel's credential object from the charge JSON, copies its
 * fields into a Bundle under the key names LKLPaySDK takes, and starts that SDK with a Handler.
 * The SDK answers with a Message whose Bundle carries payState, which the handler turns into a
 * PayResult and passes to the owning LKLPay.
 */
package com.zaltedex.paymax.pay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.velrorio.pay.ui.activity.LKLPaySDK;
import com.zaltedex.paymax.PayLog;
import com.zaltedex.paymax.PayResult;
import com.zaltedex.paymax.PaymaxCallback;
import com.zaltedex.paymax.PaymaxSDK;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拉卡拉支付
 *
 */
public class LKLPay extends Pay {
    /**
     * Created in the constructor, so the Handler is bound to the Looper of the thread that builds
     * LKLPay, and results are handled on that thread.
     */
    private LKLHandler mHandler;

    public LKLPay(PaymaxCallback callback, String json) {
        super(callback, json);

        mHandler = new LKLHandler(this);
    }

    @Override
    public void pay(Activity activity) {
        JSONObject jObj;
        Bundle bundle;
        try {
            // If the credential lookup fails, jObj is null and getBundle throws, which the catch
            // below reports as CODE_ERROR_CHARGE_JSON with sub-code 1. A missing field has the
            // same outcome.
            jObj = getChargeString(mJson);
            bundle = getBundle(jObj);
            if (bundle.get("mercUserNo") == null) {
                onPayFinished(PayResult.makeResult(PaymaxSDK.CODE_ERROR_LAK_USER_NO_NULL, PaymaxSDK.CHANNEL_LKL, 1, "用户商户号为空"));
                return;
            }
            new LKLPaySDK().start(activity, bundle, mHandler);
        } catch (Exception e) {
            PayLog.e(e);
            onPayFinished(PayResult.makeResult(PaymaxSDK.CODE_ERROR_CHARGE_JSON, PaymaxSDK.CHANNEL_LKL, 1, null));
        }
    }

    /**
     * Renames charge fields to the SDK's keys, e.g. merchantOrderNo becomes mercOrdNo and
     * merchantUserNo becomes mercUserNo; getString throws if any field is absent.
     */
    private Bundle getBundle(JSONObject jObj) throws JSONException {
        Bundle bundle = new Bundle();
        bundle.putString("mercOrdNo", jObj.getString("merchantOrderNo"));
        bundle.putString("token", jObj.getString("token"));
        bundle.putString("charset", "00");
        // totalAmount in yuan, passed on as it came: the SDK screens show it with two decimals.
        bundle.putString("totalAmount", jObj.getString("totalAmount"));
        bundle.putString("orderTime", jObj.getString("orderTime"));
        bundle.putString("merchantName", jObj.getString("merchantName"));
        bundle.putString("merchantId", jObj.getString("merchantId"));
        bundle.putString("mercUserNo", jObj.getString("merchantUserNo"));
        return bundle;
    }

    private JSONObject getChargeString(String json) {
        JSONObject orderInfo = null;
        try {
            JSONObject temp = new JSONObject(json);
            String channel = temp.getString("channel");
            JSONObject credential = temp.getJSONObject("credential");
            orderInfo = credential.getJSONObject(channel);
        } catch (Exception e) {
            PayLog.e(e);
        }
        return orderInfo;
    }

    /**
     * Static and holding the Pay only weakly, so the handler keeps no strong link to LKLPay. Once
     * that object is collected, results are dropped.
     */
    static class LKLHandler extends Handler {
        private WeakReference<Pay> mRef;

        public LKLHandler(Pay pay) {
            mRef = new WeakReference<>(pay);
        }

        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = (Bundle) msg.obj;
            // Only the states 0, 1 and 2 produce a result; any other value sends nothing to the
            // callback.
            String payState = bundle.get("payState").toString();// 0 支付成功，1 支付失败，2 取消支付
            if (TextUtils.equals(payState, "0")) {
                onPayFinished(PayResult.makeResult(PaymaxSDK.CODE_SUCCESS, PaymaxSDK.CHANNEL_LKL, 0, "支付成功"));
            } else if (TextUtils.equals(payState, "1")) {
                onPayFinished(PayResult.makeResult(PaymaxSDK.CODE_ERROR_FAIL, PaymaxSDK.CHANNEL_LKL, 1, "支付失败"));
            } else if (TextUtils.equals(payState, "2")) {
                onPayFinished(PayResult.makeResult(PaymaxSDK.CODE_FAIL_CANCEL, PaymaxSDK.CHANNEL_LKL, 2, "取消支付"));
            }
        }

        private void onPayFinished(PayResult ret) {
            if (mRef.get() != null) {
                mRef.get().onPayFinished(ret);
            }
        }
    }
}
