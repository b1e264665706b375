/*
 * Base Retrofit callback that unwraps the BaseResponse envelope and turns every outcome into
 * exactly one onSuccess or onError call. onResponse first handles a missing body, then copies the
 * status fields into public fields, then takes one of three paths. A not-logged-in flag closes the
 * current screen and sends the user to login. Success needs both the success flag and retCode to
 * match their success constants. Anything else is reported as an error. Transport failures reach
 * onError with nulls.
 */
package com.elrenor.zxt.net;

import android.app.Activity;

import com.elrenor.zxt.RushInstrumentation;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.common.constants.GlobalConstant.HttpErrorCode;
import com.elrenor.zxt.common.constants.GlobalConstant.HttpResultCode;
import com.elrenor.zxt.common.log.LogUtils;
import com.elrenor.zxt.common.parse.JsonUtil;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.ui.activity.MainActivity;
import com.elrenor.zxt.utils.JumpUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网络请求回调类
 */

public abstract class BasesCallBack<T> implements Callback<BaseResponse<T>> {
    private static final String TAG = BasesCallBack.class.getSimpleName();

    /**
     * 请求是否成功
     */
    public String success;
    /**
     * 状态码
     */
    public String retCode;

    /**
     * 返回的信息
     */
    public String retInfo;

    @Override
    public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
        // 只记录请求方法和路径，避免查询参数中的密码写入日志
        LogUtils.i(TAG, "request: {}", call.request().method() + " " + call.request().url().encodedPath());
        // A null response or body is reported the same way as a transport failure, with both codes
        // null.
        if (response == null || response.body() == null) {
            LogUtils.i(TAG, "onResponse null");
            onError(null, null);
            return;
        }
        // The full body is serialized to the log only when debug is on.
        if (AppConfig.isDebug()) {
            LogUtils.i(TAG, "response: {}", JsonUtil.encode(response.body()));
        }
        BaseResponse<T> baseResponse = response.body();
        if (baseResponse == null) {
            onError(null, null);
            return;
        }

        // Copied before dispatch so that subclass handlers can read them. The earlier returns and
        // onFailure do not touch these fields, so they keep values from any response this instance
        // handled before.
        success = baseResponse.success;
        retCode = baseResponse.retCode;
        retInfo = baseResponse.retInfo;
        if (HttpResultCode.CODE_NOT_LOGIN.equals(baseResponse.success)) {    // 重新登录
            Activity activity = RushInstrumentation.getCurrentActivity();
            if (activity != null && !activity.isFinishing() && !(activity instanceof MainActivity)) {
                activity.finish();
            }
            JumpUtil.jumpToLogin();
            // The session is over: the app shows logged out, and the caller closes its dialogs.
            AppConfig.setIsLogin(false);
            onError(baseResponse.retCode, baseResponse.retInfo);
        } else if (HttpResultCode.CODE_SUCCESS.equals(baseResponse.success) && HttpErrorCode.CODE_SUCCESS.equals(baseResponse.retCode)) {
            // isFromCache is always false on this path.
            onSuccess(baseResponse.data, false);
        } else {
            onError(baseResponse.retCode, baseResponse.retInfo);
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
        LogUtils.i(TAG, "request: {}", call.request().method() + " " + call.request().url().encodedPath());
        if (t != null) {
            LogUtils.e(TAG, t);
        }
        // Subclasses can tell this case from a server error by retCode being null.
        onError(null, null);
    }

    /**
     * 返回请求信息
     *
     * @param data         请求的返回参数
     * @param isFromCache: 请求是否来自缓存
     */
    protected abstract void onSuccess(T data, boolean isFromCache);

    /**
     * 失败的时候回调
     *
     * @param retCode
     * @param retInfo
     */
    protected abstract void onError(String retCode, String retInfo);

}
