/*
 * Final step of login-password recovery, with two secure fields for the new password and its
 * confirmation. submitPassword checks that the length is 8 to 16 and that both entries match. It
 * then disables the submit button and hands both fields to PinKeyFetcher. The request goes out
 * once onPasswordEncrypted is called. ResetLogPwd sends the first pin with the "mobileNo" and
 * "smsCode" put into extras by FindPwdNextClickListener. On success a dialog offers to log in
 * again, and its button finishes with result code 9. The submit button is turned back on after any
 * reply or error.
 */
package com.velrorio.pay.ui.activity.forget;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;

import cn.zalreria.iprotect.plugin.CEditText;

import com.velrorio.pay.R;
import com.velrorio.pay.app.callback.PasswordCallback;
import com.velrorio.pay.model.ModelResetLoginPwd;
import com.velrorio.pay.ui.base.CommonBaseActivity;
import com.velrorio.pay.ui.dialog.MessageDialog;
import com.velrorio.pay.utils.encrypt.pwdControls.EncryptUtil;
import com.velrorio.pay.utils.encrypt.pwdControls.PinKeyFetcher;
import com.mr.http.error.MR_VolleyError;
import com.mr.http.init.MR_ApplicationController;
import com.mr.http.util.ToastUtils;

import org.json.JSONObject;

public class SetLoginPwdActivity extends CommonBaseActivity implements PasswordCallback {

	private CEditText newPwdEdit;

	private CEditText confirmPwdEdit;

	private Button submitButton;

	/**
	 * Package-private so ResetPwdDialogClickListener can dismiss it. It is built once in initData
	 * and refilled on each success.
	 */
	MessageDialog resultDialog;

	private ModelResetLoginPwd resetPwdModel;

	/**
	 * 初始化加载布局View.
	 * 
	 * @param savedInstanceState
	 */
	@Override
	protected void initViews(Bundle savedInstanceState) {
		setContentView(R.layout.activity_set_login_pwd);

		newPwdEdit = (CEditText) findView(R.id.et_inputOne);
		confirmPwdEdit = (CEditText) findView(R.id.et_inputTwo);
		submitButton = (Button) findView(R.id.btn_sure);

		// Both fields cap input at 16 characters, matching maxLength in submitPassword.
		new EncryptUtil().setupEditText(newPwdEdit, "CC-iProtect  Plugin1", false,
				16);
		new EncryptUtil().setupEditText(confirmPwdEdit, "CC-iProtect  Plugin2", false,
				16);
	}

	@Override
	protected void initTitle() {
		setTitleText("设置登录密码");
		initBackButton();
	}

	/**
	 * 给控件设置数据.
	 */
	@Override
	protected void initData() {

		resultDialog = new MessageDialog(this, R.style.toast_dialog);
	}

	/**
	 * 控件的事件监听器.
	 */
	@Override
	protected void initListeners() {

		submitButton.setOnClickListener(new SetPwdSubmitClickListener(this));
	}

	/**
	 * Checks the length and the match, then fetches encrypted pins; the request itself goes out
	 * from onPasswordEncrypted.
	 */
	final void submitPassword() {

		int maxLength = 16;

		int minLength = 8;

		// Both bounds are inclusive: 7 characters fail, 8 and 16 pass, and 17 fails, though the
		// field itself caps input at 16.
		if (newPwdEdit.getLength() < minLength || newPwdEdit.getLength() > maxLength) {

			ToastUtils.show(context, "设置密码长度应大于" + minLength + "位，小于" + maxLength + "位");

			// Only the field at fault is cleared: the new password on a length error, the
			// confirmation on a mismatch.
			newPwdEdit.clear();

		} else if (!TextUtils.equals(newPwdEdit.getMeasureValue(), confirmPwdEdit.getMeasureValue())) {

			confirmPwdEdit.clear();

			ToastUtils.show(context, "两次输入密码不相同");

		} else {
			// Stays disabled until onResponse or onErrorResponse turns it back on, so a second
			// submit cannot overlap the first.
			submitButton.setEnabled(false);
			submitButton.setBackgroundResource(R.drawable.bg_corner_btn_gray_more);

			PinKeyFetcher fetcher = new PinKeyFetcher(this, context, className, submitButton);
			fetcher.bindEditTexts(newPwdEdit, confirmPwdEdit);
		}
	}

	@Override
	public void onPasswordEncrypted(String newOldPin, String newPin) {

		// Only the first pin is sent; both fields already matched in submitPassword.
		resetLoginPwd(newOldPin);
	}

	// 重置登录密码
	private void resetLoginPwd(String logPwd) {

		resetPwdModel = new ModelResetLoginPwd();
		// userId is filled with the phone number, not a separate user id.
		resetPwdModel.request.userId = extras.getString("mobileNo");
		resetPwdModel.request.smsCode = extras.getString("smsCode");
		resetPwdModel.request.newLogPwd = logPwd;
		request("ResetLogPwd", resetPwdModel.request.toMap());
	}

	@Override
	protected void onMessage(Message msg) {
	}

	@Override
	public void onResponse(String tag, JSONObject response, String message) {
		switch (tag) {
		case "ResetLogPwd":
			if (TextUtils.equals("MCA00000", MR_ApplicationController.responseCommon.getReturnCode())) {
				resultDialog.titleView.setText("找回密码");
				resultDialog.contentView.setText("登录密码找回成功！");
				resultDialog.confirmButton.setText("重新登录");

				resultDialog.show();
				// The listener is attached after show and replaced on every success, so each tap
				// finishes the screen with result code 9.
				resultDialog.confirmButton.setOnClickListener(new ResetPwdDialogClickListener(this));
			} else {

				ToastUtils.show(context, MR_ApplicationController.responseCommon.getMessage());
			}

			// Turned back on for success and failure alike, so a failed reset can be retried.
			submitButton.setEnabled(true);
			submitButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
			break;
		}
	}

	@Override
	public void onErrorResponse(String tag, MR_VolleyError errorInfo, String commonErrorMessage) {
		submitButton.setEnabled(true);
		submitButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
	}

	@Override
	protected void onDestroy() {

		// Both secure fields are released before the base class tears down the activity.
		newPwdEdit.onDestroy();

		confirmPwdEdit.onDestroy();

		super.onDestroy();
	}
}
