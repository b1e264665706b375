/*
 * Forwards each click on its view to the login method of the SDK_LoginActivity given to the
 * constructor.
 */
package com.velrorio.pay.ui.activity;

import android.view.View;

class LoginButtonClickListener implements View.OnClickListener {

	final SDK_LoginActivity loginActivity;

	LoginButtonClickListener(SDK_LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public void onClick(View v) {
		loginActivity.login();
	}
}
