/*
 * Looks up the merchant user with GetPaySysUserNo and, depending on existFlg and loginFlg, either
 * logs in with BindUserLogin or opens SDK_StartJarActivity with the gathered params. Replies come
 * back through onResponse, keyed by transaction code, and each value learned is put into the
 * params bundle given to the constructor. Paths that open no screen publish a payState bundle to
 * the shared PayResultHolder, which notifies a thread blocked in awaitResult.
 */
package com.velrorio.pay.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.velrorio.pay.R;
import com.velrorio.pay.app.config.ApiConfig;
import com.velrorio.pay.model.ModelDoLogin;
import com.velrorio.pay.model.ModelQryUserNo;
import com.mr.http.error.MR_VolleyError;
import com.mr.http.init.MR_ApplicationController;
import com.mr.http.util.HttpUtils;
import com.mr.http.util.IRequestListener;
import com.mr.http.util.ToastUtils;
import com.velrorio.pay.utils.NetworkUtils;
import com.velrorio.pay.utils.ui.ActivityNavigator;

import java.util.Map;

import org.json.JSONObject;

public class LoginRequestListener implements IRequestListener {

	private Activity activity;
	private ModelQryUserNo queryUserNoModel;
	private ModelDoLogin doLoginModel;

	protected PayResultHolder resultHolder = PayResultHolder.getInstance();

	private String requestTag;

	private Bundle params;
	
	public LoginRequestListener(Activity activity, String requestTag, Bundle params) {
		this.activity = activity;
		this.requestTag = requestTag;
		this.params = params;
		// The caller's bundle is kept by reference, not copied, so this register entry and every
		// later put are visible to the caller.
		this.params.putString("register", "");
	}

	public void queryUserNo() {
		queryUserNoModel = new ModelQryUserNo();
		queryUserNoModel.request.merchantId = params.getString("merchantId");
		queryUserNoModel.request.mercUserNo = params.getString("mercUserNo");
		// The GetPaySysUserNo branch of onResponse reads queryUserNoModel, so the field is
		// assigned before the request goes out.
		sendRequest("GetPaySysUserNo", queryUserNoModel.request.toMap());
	}

	/**
	 * Blocks the calling thread in wait on the holder until setBundle notifies it, then returns
	 * whatever bundle the holder has; an interrupt is printed and the current bundle returned.
	 */
	public Bundle awaitResult() {
		synchronized (resultHolder) {
			try {
				resultHolder.wait();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return resultHolder.getBundle();
	}

	/**
	 * With no network, a toast is shown, no request is sent and the waiting task ends with
	 * payState "2".
	 */
	private void sendRequest(String tran, Map<String, String> params) {
		String url = ApiConfig.BASE_URL + tran + ApiConfig.URL_SUFFIX;
		if (NetworkUtils.isNetworkAvailable(activity)) {
			HttpUtils.request(activity, tran, this, params, url, requestTag);
		} else {
			ToastUtils.show(activity, activity.getResources().getString(R.string.no_internet));
			endWithoutScreen("2");
		}
	}

	/**
	 * 用户登录
	 * 
	 */
	private void doLogin() {
		doLoginModel = new ModelDoLogin();
		// userId and logPwd go out empty; only merchantId and mercUserNo come from params, with
		// logTyp MBL and gestureFlg 0.
		doLoginModel.request.userId = "";
		doLoginModel.request.logPwd = "";
		doLoginModel.request.logTyp = "MBL";
		doLoginModel.request.merchantId = params.getString("merchantId");
		doLoginModel.request.mercUserNo = params.getString("mercUserNo");
		doLoginModel.request.gestureFlg = "0";
		sendRequest("BindUserLogin", doLoginModel.request.toMap());
	}

	@Override
	public void onResponse(String tranCode, JSONObject json, String customerTag) {
		switch (tranCode) {
		case "GetPaySysUserNo":
			// Success is judged from the shared responseCommon return code, not from json; any
			// code other than MCA00000 toasts its message and ends with payState 1.
			if ("MCA00000".equals(MR_ApplicationController.responseCommon.getReturnCode())) {
				queryUserNoModel.response.parseResponseParams(json);
				String userNo = queryUserNoModel.response.responseQryUserNo.getUserNo();// userNo
				String existFlg = queryUserNoModel.response.responseQryUserNo.getExistFlg();
				String loginFlg = queryUserNoModel.response.responseQryUserNo.getLoginFlg();
				params.putString("userNo", userNo);
				// existFlg 0 adds isExist 0 and setPayPwdType set, then opens
				// SDK_StartJarActivity, whose initData routes isExist 0 to InputCardNoActivity.
				if (TextUtils.equals("0", existFlg)) {
					params.putString("isExist", "0");
					params.putString("setPayPwdType", "set");
					ActivityNavigator.startActivityWithExtra(activity,SDK_StartJarActivity.class, "", params);
				} else if (TextUtils.equals("1", existFlg)) {
					params.putString("isExist", "1");
					// loginFlg 0 logs in at once through BindUserLogin; loginFlg 1 opens
					// SDK_StartJarActivity with isLogin false, which sends it on to
					// SDK_MsgLoginActivity.
					if (TextUtils.equals("0", loginFlg)) {
						doLogin();
					} else if (TextUtils.equals("1", loginFlg)) {
						params.putBoolean("isLogin", false);
						ActivityNavigator.startActivityWithExtra(activity,SDK_StartJarActivity.class, "", params);
					}
				}
			} else {
				ToastUtils.show(activity,MR_ApplicationController.responseCommon.getMessage());
				endWithoutScreen("1");
			}
			break;
		case "BindUserLogin":// 登录
			if (TextUtils.equals("MCA00000",MR_ApplicationController.responseCommon.getReturnCode())) {
				doLoginModel.response.parseResponseParams(json);
				// Profile fields from the reply are copied into params and isLogin set true, so
				// SDK_StartJarActivity goes straight to creating the order.
				params.putString("mobileNo", doLoginModel.response.ResponseLogin.getMobileNo());// 手机号
				params.putString("userName",doLoginModel.response.ResponseLogin.getUserName());
				params.putString("authenFlg",doLoginModel.response.ResponseLogin.getAuthenFlg());
				params.putString("accLevel",doLoginModel.response.ResponseLogin.getAccLevel());
				params.putString("payAccBal",doLoginModel.response.ResponseLogin.getPayAccBal());
				params.putString("idNo", doLoginModel.response.ResponseLogin.getIdNo());
				params.putBoolean("isLogin", true);
				ActivityNavigator.startActivityWithExtra(activity,SDK_StartJarActivity.class, "", params);
			} else {
				ToastUtils.show(activity,MR_ApplicationController.responseCommon.getMessage());
				endWithoutScreen("1");
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onErrorResponse(String tranCode, MR_VolleyError error, String customerTag) {
		// A transport error on either transaction ends the wait with payState 2.
		endWithoutScreen("2");
	}

	/**
	 * Hands a result to the waiting pay task when no SDK screen is opened to do so.
	 */
	private void endWithoutScreen(String payState) {
		Bundle bundle = new Bundle();
		bundle.putString("payState", payState);
		resultHolder.setBundle(bundle);
	}

}
