/*
 * On click, opens SDK_LoginActivity from SDK_MsgLoginActivity, using that activity's context and
 * passing its extras bundle on as the new screen's extras.
 */
package com.velrorio.pay.ui.activity;

import android.view.View;

import com.velrorio.pay.utils.ui.ActivityNavigator;

class ToLoginClickListener implements View.OnClickListener {

	final SDK_MsgLoginActivity msgLoginActivity;

	ToLoginClickListener(SDK_MsgLoginActivity msgLoginActivity) {
		this.msgLoginActivity = msgLoginActivity;
	}

	@Override
	public void onClick(View view) {
		ActivityNavigator.startActivityWithExtra(msgLoginActivity.context,SDK_LoginActivity.class, "",msgLoginActivity.extras);
	}
}
