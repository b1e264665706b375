/*
 * Forwards each click on its view to the login method of the SDK_MsgLoginActivity given to the
 * constructor.
 */
package com.velrorio.pay.ui.activity;

import android.view.View;

class MsgLoginClickListener implements View.OnClickListener {

	final SDK_MsgLoginActivity msgLoginActivity;

	MsgLoginClickListener(SDK_MsgLoginActivity msgLoginActivity) {
		this.msgLoginActivity = msgLoginActivity;
	}

	@Override
	public void onClick(View view) {
		msgLoginActivity.login();
	}
}
