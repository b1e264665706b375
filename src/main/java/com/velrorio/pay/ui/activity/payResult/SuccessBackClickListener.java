/*
 * Next-button exit from SuccessActivity, the same as its back key. It adds resultBundle, payState
 * "0", to the launching intent, returns that intent under result code 8, and finishes.
 */
package com.velrorio.pay.ui.activity.payResult;

import android.content.Intent;
import android.view.View;

class SuccessBackClickListener implements View.OnClickListener {
	final SuccessActivity activity;

	SuccessBackClickListener(SuccessActivity successActivity) {
		activity = successActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = activity.getIntent();
		intent.putExtras(activity.resultBundle);
		activity.setResult(8, intent);
		activity.finish();
	}
}
