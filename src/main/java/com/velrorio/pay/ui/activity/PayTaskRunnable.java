/*
 * Builds a PayTask for the given activity, calls pay with the bundle, and posts the returned
 * bundle to the handler as a message with what 8 and the bundle as obj, so the handler's thread
 * receives the outcome.
 */
package com.velrorio.pay.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class PayTaskRunnable implements Runnable {
	final LKLPaySDK sdk;
	final Activity activity;
	final Bundle bundle;
	final Handler handler;

	PayTaskRunnable(LKLPaySDK sdk, Activity activity, Bundle bundle,Handler handler) {
		this.sdk = sdk;
		this.activity = activity;
		this.bundle = bundle;
		this.handler = handler;
	}
	@Override
	public void run() {
		PayTask payTask = new PayTask(activity);
		Bundle result = payTask.pay(bundle);
		Message msg = handler.obtainMessage();
		msg.what = 8;
		msg.obj = result;
		handler.sendMessage(msg);
	}
}
