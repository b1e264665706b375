/*
 * Static helpers that read device facts from Android system services and Build fields: model, free
 * memory, subscriber and device IDs, language, Bluetooth and Wi-Fi MAC, carrier name, SDK and
 * release versions, uptime text and keyguard state. Several of them fall back to an empty string
 * when the platform returns null.
 */
package com.mr.http.util;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

public class DeviceUtils {

	/**
	 * 获取手机型号
	 */
	public static String getDeviceMerchant() {
		return android.os.Build.MODEL;
	}

	/**
	 * 获取系统可用内存(单位：MB)
	 */
	public static int getDeviceUsableMemory(Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		// availMem is in bytes, and dividing by 1048576 gives whole MB; for example, 1610612736
		// becomes 1536.
		am.getMemoryInfo(mi);
		// 返回当前系统的空闲内存
		return (int) (mi.availMem / 1048576);
	}

	/**
	 * 获取国际移动用户识别码
	 */
	public static String getImsi(Context context) {
		String imsi = "";
		// Any exception from the telephony lookup is printed, and the empty default is returned.
		try {
			imsi = ServiceManager.getTelephonyManager(context)
					.getSubscriberId();
			if (imsi == null) {
				imsi = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return imsi;
	}

	/**
	 * 获取设备当前语言
	 */
	public static String getLanguage(Context context) {
		Configuration config = context.getResources().getConfiguration();
		return config.locale.getLanguage();
	}

	/**
	 * 蓝牙MAC地址
	 */
	public static String getMacBluetooth(Context context) {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		// A missing or switched-off adapter yields an empty string instead of an address.
		if (adapter != null && adapter.isEnabled()) {
			return adapter.getAddress();
		} else {
			return "";
		}
	}

	/**
	 * wifi MAC地址
	 */
	public static String getMacWifi(Context context) {
		String macAddress;
		WifiManager wifi = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		macAddress = info.getMacAddress();
		if (macAddress == null) {
			macAddress = "";
		}
		return macAddress;
	}

	/**
	 * 获取手机网络运营商
	 */
	public static String getNetworkOperatorName(Context context) {
		String operatorName = "";
		TelephonyManager manager = ServiceManager.getTelephonyManager(context);
		// MCC+MNC 代码
		String operator = manager.getNetworkOperator();
		// Only the listed MCC+MNC codes map to a carrier name; any other code returns the empty
		// operatorName.
		switch (operator) {
		case "46000":
		case "46002":
		case "46007":
			return "中国移动";
		case "46001":
			return "中国联通";
		case "46003":
			return "中国电信";
		default:
			return operatorName;
		}
	}

	/**
	 * 手机IMEI(国际移动设备识别码)
	 * 
	 * 仅适用于移动设备
	 * 
	 * 需在AndroidManifest . xml 加 <uses-permission
	 * android:name="android.permission.READ_PHONE_STATE"/>
	 */
	public static String getPhoneIMEI(Context context) {
		String imei = ServiceManager.getTelephonyManager(context).getDeviceId();

		// When the telephony device ID is blank, falls back to the ANDROID_ID secure setting.
		if (StringUtils.isBlank(imei)) {
			imei = android.provider.Settings.Secure.getString(
					context.getContentResolver(),
					android.provider.Settings.Secure.ANDROID_ID);
		}
		return imei;
	}

	/**
	 * 获取SDK版本号
	 */
	public static int getSDKVersion() {
		return android.os.Build.VERSION.SDK_INT;
	}

	/**
	 * 获取系统版本号
	 */
	public static String getSystemVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	/**
	 * 获取已开机时间
	 * 
	 * @return 0 小时0 分
	 */
	public static String getTimes() {
		// Uptime in whole seconds. For example, 3725 seconds gives m = 62 % 60 = 2 and h = 1,
		// producing "1 小时2 分".
		long ut = SystemClock.elapsedRealtime() / 1000;
		if (ut == 0) {
			ut = 1;
		}
		int m = (int) ((ut / 60) % 60);
		int h = (int) (ut / 3600);
		return h + " 小时" + m + " 分";
	}

	/**
	 * 判断用户是否在使用手机
	 * 
	 * @return true: 未使用/false:使用中
	 */
	public static boolean isSleeping(Context context) {
		KeyguardManager km = (KeyguardManager) context
				.getSystemService(Context.KEYGUARD_SERVICE);
		// True while the keyguard restricts input, which this method reports as the user not using
		// the phone.
		boolean isSleeping = km.inKeyguardRestrictedInputMode();
		return isSleeping;
	}
}
