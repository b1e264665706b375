/*
 * On click, copies the login activity's extras into that activity's own launching intent, returns
 * that intent as the result with code 5, and finishes the activity.
 */
package com.velrorio.pay.ui.activity;

import android.content.Intent;
import android.view.View;

class LoginCancelClickListener implements View.OnClickListener {
	final SDK_LoginActivity loginActivity;
	LoginCancelClickListener(SDK_LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}
	@Override
	public void onClick(View v) {
        Intent intent = loginActivity.getIntent();
        intent.putExtras(loginActivity.extras);
        loginActivity.setResult(5, intent);
        loginActivity.finish();
	}
}
