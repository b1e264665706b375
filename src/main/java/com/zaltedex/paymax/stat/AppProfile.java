/*
 * Reports the host app's package name, version code, version name and label. The two version
 * getters share one PackageInfo kept in static fields, which init loads with the signature flag on
 * first use and which is then reused.
 */
package com.zaltedex.paymax.stat;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppProfile {	
	
	private AppProfile() {
		
	}
	
	static PackageManager packageManager;
	static PackageInfo packageInfo;
	static void init(Context context) {
		packageManager = context.getPackageManager();
		try {
			packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	/**
	 * Yields -1 on any failure; if init left packageInfo null, the field read throws and that
	 * exception is caught here too.
	 */
	public static int getAppVersionCode(Context context) {
		int appVersionCode = -1;
		try {
			if (packageInfo == null) {
				init(context);
			}
			appVersionCode = packageInfo.versionCode;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return appVersionCode;
	}

	public static String getAppVersionName(Context context) {
		String versionName = "unknown";
		try {
			if (packageInfo == null) {
				init(context);
			}
			versionName = packageInfo.versionName;
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return versionName;
	}
	
	/**
	 * Reads the label afresh on each call rather than from the cached fields, and gives null on
	 * failure.
	 */
	public static String getAppName(Context ctx){
		
		String appName;
		try {
			appName = ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()).toString();
		}catch (Throwable t){
			t.printStackTrace();
			appName = null;
		}
		
		return appName;
	}
}
