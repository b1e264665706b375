/*
 * Dismisses the reset-success dialog and finishes SetLoginPwdActivity with result code 9, which
 * FindLoginPwdActivity answers by finishing too.
 */
package com.velrorio.pay.ui.activity.forget;

import android.view.View;

class ResetPwdDialogClickListener implements View.OnClickListener {
	final SetLoginPwdActivity activity;

	ResetPwdDialogClickListener(SetLoginPwdActivity setLoginPwdActivity) {
		activity = setLoginPwdActivity;
	}

	@Override
	public void onClick(View v) {
		activity.resultDialog.dismiss();
		activity.setResult(9);
		activity.finish();
	}
}
