/*
 * Reads app and device details: the version name and manifest meta-data from the package manager,
 * the telephony device id, and the OS release and model from Build. The meta-data and device id
 * methods get their Context from BaseApplication.getInstance() rather than a parameter.
 */
package com.ralvevel.attired.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.ralvevel.attired.common.BaseApplication;

/**
 * 设备信息
 */
public class DeviceInfo {
	
	/**
	 * 版本名称，获取失败时返回 "1"
	 */
	public static String getVersionName(Context context) {
		String versionName = "1";
		try {
			PackageInfo packInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			// Appending "" turns a null versionName into the string "null".
			versionName = packInfo.versionName + "";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}
	
	/**
	 * 读取应用的 meta-data
	 */
	public static String getMetaData(String key){
		String value = null;
		PackageManager pm = BaseApplication.getInstance().getPackageManager();
		ApplicationInfo appInfo;
		try {
			appInfo = pm.getApplicationInfo(BaseApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);
			// The result stays null when the key is absent or the package lookup fails.
			value = appInfo.metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return value;
   }

	public static String getDeviceId2() {
		// getDeviceId requires the READ_PHONE_STATE permission at run time.
		return ((TelephonyManager) BaseApplication.getInstance().getSystemService(
				Context.TELEPHONY_SERVICE)).getDeviceId();
	}

	/**
	 * 获取系统版本号
	 */
	public static String getOsVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	/**
	 * 获取设备型号
	 */
	public static String getDeviceModel() {
		return android.os.Build.MODEL;
	}
}
