/*
 * Signs a user in through Sina Weibo, WeChat or QQ and then registers that identity with the app's
 * server. A button click calls authorize, which asks ShareSDK for the user's profile. onComplete,
 * onError and onCancel store the profile fields and post a message whose arg1 is 1, 2 or 3 to
 * handleMessage. On success, handleMessage calls requestThirdPartyLogin, which builds a query URL
 * from userId, nickname and avatarUrl and starts a Download whose reply goes to LoginDownListener.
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

import com.mob.tools.utils.UIHandler;
import com.ralvevel.attired.R;
import com.ralvevel.attired.util.XmlCharUtils;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.common.Download;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements Handler.Callback,
		View.OnClickListener, PlatformActionListener {
	private ImageView	weiboButton;
	private ImageView	wechatButton;
	private ImageView	qqButton;
	/**
	 * These three fields are written in onComplete and read later in requestThirdPartyLogin, so
	 * they hold the values of the last platform that succeeded.
	 */
	private String		userId;			// 第三方平台用户数据库userid
	private String		nickname;		// 第三方平台用户昵称
	private String		avatarUrl;		// 第三方平台用户头像

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		ShareSDK.initSDK(this);
		initViews();
	}

	// 初始化控件
	private void initViews() {
		weiboButton = (ImageView) findViewById(R.id.login_weibo);
		wechatButton = (ImageView) findViewById(R.id.login_wechat);
		qqButton = (ImageView) findViewById(R.id.login_qq);
		weiboButton.setOnClickListener(this);
		wechatButton.setOnClickListener(this);
		qqButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_weibo:
			authorize(SinaWeibo.NAME);
			break;
		case R.id.login_wechat:
			authorize(Wechat.NAME);
			break;
		case R.id.login_qq:
			authorize(QQ.NAME);
			break;
		}
	}

	/**
	 * Each platform uses its own keys: avatar_large and screen_name for Weibo, nickname and
	 * figureurl_qq_2 for QQ, headimgurl and nickname for WeChat. Each key must be present, because
	 * toString is called on the value looked up. Nicknames lose every space, so " Ann Lee "
	 * becomes "AnnLee".
	 */
	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		if ("SinaWeibo".equals(platform.getName())) {
			for (Map.Entry<String, Object> entry : res.entrySet()) {
			}
			avatarUrl = res.get("avatar_large").toString();
			nickname = res.get("screen_name").toString().trim()
					.replaceAll(" ", "");
		} else if ("QQ".equals(platform.getName())) {
			for (Map.Entry<String, Object> entry : res.entrySet()) {
			}
			nickname = res.get("nickname").toString().trim()
					.replaceAll(" ", "");
			avatarUrl = res.get("figureurl_qq_2").toString();
		} else if ("Wechat".equals(platform.getName())) {
			for (Map.Entry<String, Object> entry : res.entrySet()) {
			}
			avatarUrl = res.get("headimgurl").toString();
			nickname = res.get("nickname").toString().trim()
					.replaceAll(" ", "");
		}
		// The id comes from the platform's stored account, not from res, and is read even when no
		// branch above matched.
		userId = platform.getDb().getUserId();
		// arg1 carries the outcome (1 success, 2 error, 3 cancel) and arg2 the action; UIHandler
		// delivers the message to handleMessage.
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
	public boolean handleMessage(Message msg) {
		Platform plat = (Platform) msg.obj;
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

	/**
	 * Maps an action code to a label, so 8 gives "ACTION_USER_INFOR"; codes with no case, such as
	 * 3 or 4, give "UNKNOWN".
	 */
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
	 * Clears the stored account while its authorization is still valid, and sets this activity as
	 * listener before showUser so that the outcome reaches onComplete, onError or onCancel.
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
	/**
	 * Returns true only when the trimmed value is exactly "1", "yes" or "true", so "TRUE" gives
	 * false; a missing key returns defaultV.
	 */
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
		final Download download = new Download();
		// userId is appended raw, while the cleaned nickname and avatarUrl plus ".jpg" are
		// URL-encoded, so a nickname "A&B" is sent as "A%26B" and cannot start a new parameter.
		String url = new StringBuilder(String.valueOf(Constant.THIRDPARTYLOGIN))
				.append("username=").append(userId)
				.append("&nickname=").append(encodeParam(XmlCharUtils.removeInvalidChars(nickname)))
				.append("&user_icon=").append(encodeParam(avatarUrl + ".jpg"))
				.toString();
		download.setOnLoadDownListener(new LoginDownListener(this));
		download.start(mContext, url);
	}

	/**
	 * String.valueOf turns null into "null" before encoding; UTF-8 is a standard Java charset, so
	 * the fallback that returns the text unencoded is not reached in practice.
	 */
	private static String encodeParam(String value) {
		String s = String.valueOf(value);
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return s;
		}
	}
}
