/*
 * Binds the submit button to SetLoginPwdActivity.submitPassword through a reference to that
 * activity, taken at construction.
 */
package com.velrorio.pay.ui.activity.forget;

import android.view.View;

class SetPwdSubmitClickListener implements View.OnClickListener {
	final SetLoginPwdActivity activity;

	SetPwdSubmitClickListener(SetLoginPwdActivity setLoginPwdActivity) {
		activity = setLoginPwdActivity;
	}

	@Override
	public void onClick(View v) {
		// All validation and submission live in submitPassword.
		activity.submitPassword();
	}
}
