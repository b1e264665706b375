/*
 * First step of login-password recovery: it collects a phone number and an SMS code.
 * SendCodeClickListener fills phoneNum and then calls sendSmsCode. A reply with return code
 * "MCA00000" starts a 60-second countdown on the send button. FindPwdNextClickListener copies
 * phone and code into extras and opens SetLoginPwdActivity. When a later screen finishes with
 * result code 9, this screen finishes with 9 as well.
 */
package com.velrorio.pay.ui.activity.forget;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.velrorio.pay.R;
import com.velrorio.pay.model.ModelSendCode;
import com.velrorio.pay.ui.base.CommonBaseActivity;
import com.velrorio.pay.utils.ui.ButtonCountDownTimer;
import com.mr.http.error.MR_VolleyError;
import com.mr.http.init.MR_ApplicationController;
import com.mr.http.util.ToastUtils;

import org.json.JSONObject;

public class FindLoginPwdActivity extends CommonBaseActivity {

	/** 手机号码 */
	String phoneNum;

	/** 验证码 */
	String smsCode;

	private ModelSendCode sendCodeModel;

	/** 倒计时类 */
	private ButtonCountDownTimer countDownHelper;

	private Button nextButton;

	private Button sendCodeButton;

	EditText codeEdit;

	EditText phoneNumEdit;

	/**
	 * 初始化加载布局View.
	 * 
	 * @param savedInstanceState
	 */
	@Override
	protected void initViews(Bundle savedInstanceState) {
		setContentView(R.layout.activity_find_login_pwd);

		phoneNumEdit = (EditText) findView(R.id.et_phoneNum);
		codeEdit = (EditText) findView(R.id.et_codeNum);
		sendCodeButton = (Button) findView(R.id.btn_sendCode);
		nextButton = (Button) findView(R.id.btn_next);
	}

	@Override
	protected void initTitle() {
		setTitleText("找回密码");
		initBackButton();
	}

	/**
	 * 给控件设置数据.
	 */
	@Override
	protected void initData() {

		// Runs 60 000 ms in 1 000 ms steps, that is 60 one-second ticks, on sendCodeButton. It is
		// started only after a successful SendSmsCode reply.
		countDownHelper = new ButtonCountDownTimer(60000L, 1000L,
				sendCodeButton, R.drawable.bg_corner_btn_gray_more,
				R.drawable.bg_corner_lkl_blue,
				"s后重发", "发送验证码");
	}

	/**
	 * 控件的事件监听器.
	 */
	@Override
	protected void initListeners() {

		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));

		nextButton.setOnClickListener(new FindPwdNextClickListener(this));
	}

	/**
	 * Expects phoneNum to be set already, which SendCodeClickListener does just before calling.
	 * userNo is taken from the extras this screen was started with.
	 */
	final void sendSmsCode() {
		sendCodeModel = new ModelSendCode();
		sendCodeModel.request.mobilelNo = phoneNum;
		sendCodeModel.request.codeType = "2";
		sendCodeModel.request.userNo = extras.getString("userNo");
		request("SendSmsCode", sendCodeModel.request.toMap());
	}

	@Override
	protected void onMessage(Message msg) {
	}

	@Override
	public void onResponse(String tag, JSONObject response, String message) {
		switch (tag) {
		case "SendSmsCode":
			// Success is judged from the shared responseCommon rather than from the response
			// argument.
			if (TextUtils.equals("MCA00000", MR_ApplicationController.responseCommon.getReturnCode())) {
				countDownHelper.start();
				ToastUtils.show(context, R.string.SEND_CODE_SUCCESS);
			} else {
				ToastUtils.show(context, MR_ApplicationController.responseCommon.getMessage());
			}
			break;
		}
	}

	/**
	 * Errors show nothing, and the countdown is not started, so the user can ask for a code again.
	 */
	@Override
	public void onErrorResponse(String tag, MR_VolleyError errorInfo, String commonErrorMessage) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 9 is the result ResetPwdDialogClickListener sets after a successful reset. Passing it on
		// lets screens further back close in turn.
		if (resultCode == 9) {
			setResult(9);
			finish();
		}
	}
}
