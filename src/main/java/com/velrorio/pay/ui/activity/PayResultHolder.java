/*
 * Lazily created singleton holding the last result bundle; setBundle stores a bundle, then
 * notifies one thread waiting on the instance's monitor, such as LoginRequestListener.awaitResult.
 */
package com.velrorio.pay.ui.activity;

import android.os.Bundle;

/**
 * 保存支付结果并通知等待的线程
 */
public class PayResultHolder {

	public static PayResultHolder instance;

	public static synchronized PayResultHolder getInstance() {

		if (instance == null) {
			instance = new PayResultHolder();
		}
		return instance;
	}

	private Bundle bundle;

	public Bundle getBundle() {
		return bundle;
	}

	public void setBundle(Bundle bundle) {
		this.bundle = bundle;
		synchronized (instance) {
			instance.notify();
		}

	}
}
