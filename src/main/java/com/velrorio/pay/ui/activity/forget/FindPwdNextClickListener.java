/*
 * Checks that the phone field holds exactly 11 characters and the code field is not empty. It then
 * puts both into the activity's extras as "mobileNo" and "smsCode" and opens SetLoginPwdActivity.
 */
package com.velrorio.pay.ui.activity.forget;

import android.text.TextUtils;
import android.view.View;

import com.velrorio.pay.utils.ui.ActivityNavigator;
import com.mr.http.util.ToastUtils;

class FindPwdNextClickListener implements View.OnClickListener {
	final FindLoginPwdActivity activity;

	FindPwdNextClickListener(FindLoginPwdActivity findLoginPwdActivity) {
		activity = findLoginPwdActivity;
	}

	@Override
	public void onClick(View v) {
		activity.phoneNum = activity.phoneNumEdit.getText().toString();
		activity.smsCode = activity.codeEdit.getText().toString();
		// Only the length is checked, so any 11 characters pass. The phone is checked first, so if
		// both are wrong only the phone message shows.
		if (activity.phoneNum.length() != 11) {
			ToastUtils.show(activity.context, "请输入11位手机号码");
		} else if (TextUtils.isEmpty(activity.smsCode)) {
			ToastUtils.show(activity.context, "请输入正确的验证码");
		} else {
			activity.extras.putString("mobileNo", activity.phoneNum);
			activity.extras.putString("smsCode", activity.smsCode);
			ActivityNavigator.startActivityWithExtra(activity.context, SetLoginPwdActivity.class, "",
					activity.extras);
		}
	}
}
