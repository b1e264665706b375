package com.zaltedex.paymax;

import android.app.Activity;

import com.zaltedex.paymax.pay.Pay;

/**
 * PaymaxSDK 接口类
 *
 */
public class PaymaxSDK {
    public final static int CHANNEL_NOT_SUPPORT = -1;// 渠道不支持

    public final static int CHANNEL_WX = 1;// 微信支付
    public final static int CHANNEL_ALIPAY = 2;// 支付宝
    public final static int CHANNEL_LKL = 4;// 拉卡拉支付

    public final static int CODE_SUCCESS = 2000; // 支付成功

    public final static int CODE_ERROR_CHARGE_JSON = 4001;// json不合法
    public final static int CODE_ERROR_CHARGE_PARAMETER = 4002;// 支付参数错误
    public final static int CODE_ERROR_CHANNEL = 4003;// 渠道错误
    public final static int CODE_FAIL_CANCEL = 4004;// 您已取消支付
    public final static int CODE_ERROR_FAIL = 4005;//  支付失败

    public final static int CODE_ERROR_WX_NOT_INSTALL = 4101;//未安装微信客户端
    public final static int CODE_ERROR_WX_NOT_SUPPORT_PAY = 4102;//当前版本的微信客户端不支持支付
    public final static int CODE_ERROR_WX_UNKNOW = 4103;//微信未知错误

    public final static int CODE_ERROR_ALI_DEAL = 4201;//正在处理
    public final static int CODE_ERROR_ALI_CONNECT = 4202;//支付宝其他错误

    public final static int CODE_ERROR_LAK_USER_NO_NULL = 4301;// 拉卡拉用户号为空

    /**
     * The channel in progress, read and cleared by PaymentActivity so it can forward lifecycle
     * callbacks to WechatPay.
     */
    protected static Pay mPay;

    /**
     * 启动支付
     *
     * @param activity
     * @param charge       charge 的 json 字符串
     * @param callback PaymaxCallback 接口类
     */
    public static void pay(Activity activity, String charge, PaymaxCallback callback) {
        PayLog.i("PaymaxSDK version:" + Version.VERSION);
        PayLog.d("Start Pay : " + charge);

        // On failure, createPay has already called the callback.
        Pay pay = PayFactory.createPay(callback, charge);
        if (pay == null) {
            mPay = null;
            return;
        }
        // Stored before pay() starts so PaymentActivity can find it when it is created.
        mPay = pay;
        pay.pay(activity);
    }
}
