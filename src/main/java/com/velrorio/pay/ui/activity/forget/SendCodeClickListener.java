/*
 * Copies the phone field into the activity and asks for an SMS code only when it is exactly 11
 * characters long. sendSmsCode reads the stored phoneNum.
 */
package com.velrorio.pay.ui.activity.forget;

import android.view.View;

import com.mr.http.util.ToastUtils;

class SendCodeClickListener implements View.OnClickListener {
	final FindLoginPwdActivity activity;

	SendCodeClickListener(FindLoginPwdActivity findLoginPwdActivity) {
		activity = findLoginPwdActivity;
	}

	@Override
	public void onClick(View v) {
		activity.phoneNum = activity.phoneNumEdit.getText().toString();
		if (activity.phoneNum.length() != 11) {
			ToastUtils.show(activity.context, "请输入11位手机号码");
		} else {
			activity.sendSmsCode();
		}
	}
}
