/*
 * Provides phone-number and password sign-in alongside Weibo, WeChat and QQ sign-in, plus links to
 * registration and password recovery. For the phone path, onClick checks that both fields are
 * filled and requestPhoneLogin posts them with device details through RequestHelper;
 * LoginNewCallback handles the reply. For the third-party path, authorize gets the profile in
 * onComplete, then handleMessage calls requestThirdPartyLogin; ThirdPartyLoginCallback handles the
 * reply. Each post is kept in loginRequest so that onDestroy can act on it.
 */
package com.ralvevel.attired.ui.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.b.a.b_2;
import com.c.a.n;
import com.mob.tools.utils.UIHandler;
import com.ralvevel.attired.R;
import com.ralvevel.attired.util.DeviceInfo;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.util.XmlCharUtils;
import com.ralvevel.attired.util.LogUtils;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.ui.register.ForgetPWD1Activity;
import com.ralvevel.attired.ui.register.PhoneRegisterActivity;
import com.ralvevel.attired.views.EditText;
import com.ralvevel.attired.views.TextView;

import java.util.HashMap;
import java.util.Map;

public class LoginNewActivity extends BaseActivity implements Handler.Callback,
		View.OnClickListener, PlatformActionListener {
	private ImageView	weiboButton;
	private ImageView	wechatButton;
	private ImageView	qqButton;
	private TextView		registerButton;
	private TextView		forgetButton;
	private TextView		loginButton;
	private EditText		accountInput;//登陆账号
	private EditText		passwordInput;//登陆密码

	/**
	 * Passed as the action argument of both the phone post and the third-party post.
	 */
	private final String		loginAction		= "loginByPhone";//登陆请求方式
	/**
	 * Holds only the most recent request; starting another overwrites it, so onDestroy reaches
	 * just that one.
	 */
	private n<String> loginRequest;
	private String		userId;			// 第三方平台用户数据库userid
	private String		nickname;		// 第三方平台用户昵称
	private String		avatarUrl;		// 第三方平台用户头像
	public static long lastClickTime = 0L;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_new);
		ShareSDK.initSDK(this);
		initViews();
		System.out.println(DeviceInfo.getDeviceId2());
	}

	// 初始化控件
	private void initViews() {
		registerButton = (TextView) findViewById(R.id.btn_register);
		forgetButton= (TextView) findViewById(R.id.btn_forget);
		loginButton= (TextView) findViewById(R.id.btn_login);
		accountInput= (EditText) findViewById(R.id.et_account);
		passwordInput= (EditText) findViewById(R.id.et_pwd);
		weiboButton = (ImageView) findViewById(R.id.login_weibo);
		wechatButton = (ImageView) findViewById(R.id.login_wechat);
		qqButton = (ImageView) findViewById(R.id.login_qq);
		weiboButton.setOnClickListener(this);
		wechatButton.setOnClickListener(this);
		qqButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		forgetButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.btn_register:
			b_2.a(mContext, getResources().getString(R.string.login_register));

			ActivityJump.NormalJump(mContext, PhoneRegisterActivity.class);
			break;
		// Each social button starts authorization and then makes all three social buttons
		// unclickable, so further taps start no second authorization until onResume turns them
		// back on.
		case R.id.login_weibo:
			authorize(SinaWeibo.NAME);
			qqButton.setClickable(false);
			wechatButton.setClickable(false);
			weiboButton.setClickable(false);
			b_2.a(mContext, getResources().getString(R.string.login_weibo));

			break;
		case R.id.login_wechat:
			authorize(Wechat.NAME);
			qqButton.setClickable(false);
			wechatButton.setClickable(false);
			weiboButton.setClickable(false);
			b_2.a(mContext, getResources().getString(R.string.login_wechat));

			break;
		
		case R.id.login_qq:
			authorize(QQ.NAME);
			qqButton.setClickable(false);
			wechatButton.setClickable(false);
			weiboButton.setClickable(false);
			b_2.a(mContext, getResources().getString(R.string.login_qq));

			break;		
		// An empty account or password shows a toast and returns before any request is sent;
		// StringUtils.isEmpty decides what counts as empty.
		case R.id.btn_login:
			String account = accountInput.getText().toString();
			String pwd = passwordInput.getText().toString();
			if(StringUtils.isEmpty(account))
			{
				Toast.makeText(mContext, "\u8bf7\u8f93\u5165\u7528\u6237\u540d", Toast.LENGTH_SHORT).show();
				return;
			}
			if(StringUtils.isEmpty(pwd))
			{
				Toast.makeText(mContext, "\u8bf7\u8f93\u5165\u767b\u9646\u5bc6\u7801", Toast.LENGTH_SHORT).show();
				return;
			}
			b_2.a(mContext, getResources().getString(R.string.login_login));
			requestPhoneLogin();
			break;
		case R.id.btn_forget:
			b_2.a(mContext, getResources().getString(R.string.login_forget));

			ActivityJump.NormalJump(mContext, ForgetPWD1Activity.class);
			break;
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check covers a screen closed before any login was sent.
		if(loginRequest !=null){
			loginRequest.s();
		}
	}

	

	// 请求服务器，验证手机号账号密码
	private void requestPhoneLogin() {
		// Along with the credentials, the post sends the version name, device id, UMENG_CHANNEL
		// meta-data, the os, and phoneInfo, which is the OS version and device model joined by a
		// comma.
		String requestUrl = Constant.LOGIN_BYPHONE;
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", accountInput.getText().toString());//账号
		params.put("password", passwordInput.getText().toString());//登陆密码
		params.put("version", DeviceInfo.getVersionName(mContext));//版本号
		params.put("phoneId", DeviceInfo.getDeviceId2());//设备Id
		params.put("ChannelId", DeviceInfo.getMetaData("UMENG_CHANNEL"));//渠道号
		params.put("os", "android");//操作系统
		params.put("phoneInfo", DeviceInfo.getOsVersion() + ","+DeviceInfo.getDeviceModel());

		// LoginNewCallback uses this activity's gson and mContext when the reply arrives.
		loginRequest = RequestHelper.postRequest(this, requestUrl, loginAction, true, params, new LoginNewCallback(this));
	}

	/**
	 * Before reading the same per-platform keys as LoginActivity, every profile entry is logged;
	 * toString is called on each value, so none may be null.
	 */
	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		if ("SinaWeibo".equals(platform.getName())) {
			for (Map.Entry<String, Object> entry : res.entrySet()) {				
				LogUtils.logDebug(entry.getKey(), entry.getValue().toString());
			}
			avatarUrl = res.get("avatar_large").toString();
			nickname = res.get("screen_name").toString().trim()
					.replaceAll(" ", "");
		} else if ("QQ".equals(platform.getName())) {
			for (Map.Entry<String, Object> entry : res.entrySet()) {
				LogUtils.logDebug(entry.getKey(), entry.getValue().toString());
			}
			nickname = res.get("nickname").toString().trim()
					.replaceAll(" ", "");
			avatarUrl = res.get("figureurl_qq_2").toString();
		} else if ("Wechat".equals(platform.getName())) {
			for (Map.Entry<String, Object> entry : res.entrySet()) {				
				LogUtils.logDebug(entry.getKey(), entry.getValue().toString());
			}
			avatarUrl = res.get("headimgurl").toString();
			nickname = res.get("nickname").toString().trim()
					.replaceAll(" ", "");
		}
		// The posted message reaches handleMessage with arg1 1, and handleMessage then starts the
		// server request.
		userId = platform.getDb().getUserId();
		Message msg = new Message();
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		t.printStackTrace();
		Message msg = new Message();
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Message msg = new Message();
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}
	@Override
	protected void onResume() {
		super.onResume();	
		qqButton.setClickable(true);
		wechatButton.setClickable(true);
		weiboButton.setClickable(true);
	};
	/**
	 * arg1 1 calls requestThirdPartyLogin with the fields onComplete stored, 2 toasts the label
	 * from getActionMessage, and 3 does nothing. Returning false marks the message as not consumed
	 * by this callback.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		String text = getActionMessage(msg.arg2);
		switch (msg.arg1) {
		case 1: // 成功
			requestThirdPartyLogin();
			break;
		case 2: // 失败
			Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
			break;
		case 3: // 取消
			break;
		}
		return false;
	}

	private String getActionMessage(int action) {
		switch (action) {
		case 1:
			return "ACTION_AUTHORIZING";
		case 2:
			return "ACTION_GETTING_FRIEND_LIST";
		case 6:
			return "ACTION_FOLLOWING_USER";
		case 5:
			return "ACTION_SENDING_DIRECT_MESSAGE";
		case 7:
			return "ACTION_TIMELINE";
		case 8:
			return "ACTION_USER_INFOR";
		case 9:
			return "ACTION_SHARE";
		default: {
			return "UNKNOWN";
		}
		}
	}

	/**
	 * Like LoginActivity.authorize: the account is cleared while still valid, and the listener is
	 * set before showUser so that the result comes back to this activity.
	 */
	private void authorize(String platformName) {
		Platform plat = ShareSDK.getPlatform(platformName);

		if (plat.isAuthValid()) {
			plat.removeAccount(true);
		}

		plat.SSOSetting(getBooleanSetting("enableSSO", true));
		plat.SSOSetting(false);
		plat.setPlatformActionListener(this);
		plat.showUser(null);
	}

	private final String[] shareKeys = new String[]{
		"enableSSO(1,0)", "theme(classic,skyblue)",
		"title", "titleUrl", "text",   "imagePath", "imageUrl", "url", 
		"filePath", "comment", "site", "siteUrl", "venueName", "venueDescription"
	};
	private final HashMap<String, String> shareParams = new HashMap<String, String>(shareKeys.length);
	private boolean getBooleanSetting(String key, boolean defaultV) {
		if (shareParams.containsKey(key)) {
			String s = shareParams.get(key).trim();
			return "1".equals(s) || "yes".equals(s) || "true".equals(s);
		} else {
			return defaultV;
		}
	}
	// 请求服务器，验证第三方平台账号密码
	private void requestThirdPartyLogin() {	
		/**
		 * 第三方登陆请求的参数：
		 * username= userId
		 * nickname= nickname
		 * user_icon= avatarUrl
		 * password=   ""
		 * ChannelId=  本渠道号
		 * version=   版本号
		 * phoneId=   设备Id
		 * os=        android
		 * phoneInfo= 系统版本,设备型号
		 */
		String requestUrl = Constant.THIRDPARTYLOGIN;
		// Sends the platform user id as username, an empty password, the nickname with invalid XML
		// characters removed and the avatar URL with ".jpg" appended, plus the same device fields
		// as the phone login.
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", userId);
		params.put("nickname", XmlCharUtils.removeInvalidChars(nickname));
		params.put("user_icon", avatarUrl+".jpg");
		params.put("password","");
		params.put("version", DeviceInfo.getVersionName(mContext));//版本号
		params.put("phoneId", DeviceInfo.getDeviceId2());//设备Id
		params.put("ChannelId", DeviceInfo.getMetaData("UMENG_CHANNEL"));//渠道号
		params.put("os", "android");
		params.put("phoneInfo", DeviceInfo.getOsVersion() + ","+DeviceInfo.getDeviceModel());

		// Reuses loginRequest and loginAction, so onDestroy also reaches a pending third-party
		// request; the reply goes to ThirdPartyLoginCallback.
		loginRequest = RequestHelper.postRequest(this, requestUrl, loginAction, true, params, new ThirdPartyLoginCallback(this));
	}
}
