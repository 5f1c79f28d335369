/*
 * Static fields shared across the process: signed-in user details, cookie and token, screen
 * metrics, cache paths and fixed message strings. clear() resets the per-user part.
 */
package com.ralvevel.attired.common;

import com.ralvevel.attired.bean.find.FigureList;

public class ConnData {

	public static FigureList userFigure;
	public static FigureList userFigureTemp;

	public	static boolean isProductEnvironment = true;
	/**
	 * The screen and label sizes hold 0 until some code assigns them.
	 */
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	public static int labelHeight = 0;
	public static String cachePath = "attired/imageloader/Picture";
	/**
	 * The same relative path BaseApplication gives the image loader's disk cache; cachePath sits
	 * one folder below it.
	 */
	public static String imageLoaderCachePath = "attired/imageloader";
	public static String cookie = "";
	public static String token = "";
	public static String versionCode = "";
	public static String VERSIONCODE;
	public static String user_id;
	public static String user_icon;
	public static String user_type;
	public static String nickname;
	public static String comPhotoPath;
	public static String photoPath;
	public static String APPKEY = "YOUR_APP_KEY";
	public static String APPSECRET = "YOUR_APP_SECRET";

	public static final String SUCCESS_SEND_MSG = "验证码已经通过手机短信发送给您，请注意查收";
	public static final String SUCCESS_VERIFICATION = "验证成功";
	public static final String WARNING_CHECK_USER_ERROR = "您的号码不符合中国大陆地区规范，请检查";
	public static final String WARNING_VERIFICATION_ERROR = "验证码输入错误";

	public static void clear(){
		// Strings are reset to empty rather than null, and userFigure to null. userFigureTemp,
		// VERSIONCODE, the keys and the screen and path fields keep their values.
		user_id="";
		user_icon="";
		nickname="";
		cookie="";
		comPhotoPath="";
		photoPath="";
		token="";
		versionCode="";
		userFigure=null;
		user_type="";
	}


}
