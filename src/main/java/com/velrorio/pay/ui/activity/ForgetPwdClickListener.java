/*
 * Starts FindLoginPwdActivity when its view is clicked, handing over the login activity's context
 * and its extras bundle so the started screen receives the same extras.
 */
package com.velrorio.pay.ui.activity;

import android.view.View;

import com.velrorio.pay.ui.activity.forget.FindLoginPwdActivity;
import com.velrorio.pay.utils.ui.ActivityNavigator;

class ForgetPwdClickListener implements View.OnClickListener {
	final SDK_LoginActivity loginActivity;
	ForgetPwdClickListener(SDK_LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}
	@Override
	public void onClick(View v) {
		ActivityNavigator.startActivityWithExtra(loginActivity.context, FindLoginPwdActivity.class,"",loginActivity.extras);
	}
}
