/*
 * Handles the confirm tap on the SMS-code screen. It reads the code into the activity and rejects
 * an empty one. Otherwise it greys out the confirm button and routes on operateType and stepType.
 * For "set" or "bind" at step "0" it calls verifyNewCard. At step "1", "bind" calls
 * verifyBindCard. At step "1", "set" stores the code in extras, then opens SetPayPwdActivity when
 * existTyp is "3" or calls verifyExistUser when it is "1" or "2".
 */
package com.velrorio.pay.ui.activity.cardPay;

import android.text.TextUtils;
import android.view.View;

import com.velrorio.pay.R;
import com.velrorio.pay.ui.activity.register.SetPayPwdActivity;
import com.velrorio.pay.utils.ui.ActivityNavigator;
import com.mr.http.util.ToastUtils;

class SubmitCodeClickListener implements View.OnClickListener {
	final InputMessageCodeActivity activity;

	SubmitCodeClickListener(InputMessageCodeActivity inputMessageCodeActivity) {
		activity = inputMessageCodeActivity;
	}

	@Override
	public void onClick(View v) {
		// The code is kept on the activity, because the "set" step "1" path reads it from there
		// when copying it into extras.
		activity.smsCode = activity.codeEdit.getText().toString();
		if (TextUtils.isEmpty(activity.smsCode)) {
			// 输入验证码为空
			ToastUtils.show(activity.context, "验证码不能为空");
		} else {
			// The button is disabled before any branch runs, so repeated taps cannot start a
			// second verification. Only the paths that open a screen directly turn it back on
			// here.
			activity.confirmButton.setEnabled(false);
			activity.confirmButton.setBackgroundResource(R.drawable.bg_corner_btn_gray_more);
			if (TextUtils.equals("set", activity.operateType)) {
				if (TextUtils.equals("0", activity.stepType)) {
					activity.verifyNewCard();
				} else if (TextUtils.equals("1", activity.stepType)) {
					// The code goes into the shared extras bundle, so SetPayPwdActivity receives
					// it under "smsCode" along with whatever the bundle already holds.
					activity.extras.putString("smsCode", activity.smsCode);
					String existCardTyp = activity.extras.getString("existTyp");
					if (TextUtils.equals("3", existCardTyp)) {
						ActivityNavigator.startActivityWithExtra(activity.context, SetPayPwdActivity.class, "", activity.extras);
						activity.confirmButton.setEnabled(true);
						activity.confirmButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
					} else if (TextUtils.equals("1", existCardTyp) || TextUtils.equals("2", existCardTyp)) {
						activity.verifyExistUser();
					}
				}
			} else if (TextUtils.equals("bind", activity.operateType)) {
				if (TextUtils.equals("0", activity.stepType)) {
					activity.verifyNewCard();
				} else if (TextUtils.equals("1", activity.stepType)) {
					activity.verifyBindCard();
				}
			} else if (TextUtils.equals("reSet", activity.operateType)) {
				// No request follows, so the button is re-enabled here as for type "3".
				ActivityNavigator.startActivityWithExtra(activity.context, SetPayPwdActivity.class, "", activity.extras);
				activity.confirmButton.setEnabled(true);
				activity.confirmButton.setBackgroundResource(R.drawable.bg_corner_lkl_blue);
			}
		}
	}
}
