/*
 * Confirm-button exit from FailureActivity, the same as its back key. It adds resultBundle,
 * payState "1", to the launching intent, returns that intent under result code 8, and finishes.
 */
package com.velrorio.pay.ui.activity.payResult;

import android.content.Intent;
import android.view.View;

class FailureBackClickListener implements View.OnClickListener {
	final FailureActivity activity;

	FailureBackClickListener(FailureActivity failureActivity) {
		activity = failureActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = activity.getIntent();
		intent.putExtras(activity.resultBundle);
		activity.setResult(8, intent);
		activity.finish();
	}
}
