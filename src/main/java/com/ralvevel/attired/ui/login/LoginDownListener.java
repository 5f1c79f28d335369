/*
 * Handles the server reply to LoginActivity's third-party login URL. A null result is ignored;
 * otherwise the JSON is parsed into LoginResponse and its return_code decides the next screen.
 */
package com.ralvevel.attired.ui.login;

import android.os.Bundle;

import com.ralvevel.attired.bean.login.LoginResponse;
import com.ralvevel.attired.util.Prefs;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.OnLoadDownListener;
import com.ralvevel.attired.ui.HomeActivity;
import com.ralvevel.attired.ui.register.RegisterActivity;

//第三方登陆回调
class LoginDownListener implements OnLoadDownListener {
	final LoginActivity activity;

	LoginDownListener(LoginActivity paramLoginActivity) {
		this.activity = paramLoginActivity;
	}

	@Override
	public void OnFinished(String result) {
		if (result != null) {
			LoginResponse response = activity.gson.fromJson(result, LoginResponse.class);
			// Code "2" saves isLogin, nickname, user_id and user_icon to both Prefs and the static
			// ConnData, then calls JumpNoBack to HomeActivity. Code "1" fills only ConnData and
			// passes the whole response to RegisterActivity; any other code does nothing.
			if (response.getReturn_code().equals("2")) {//登陆成功
				Prefs.saveBoolean(activity.mContext, "isLogin", true);
				Prefs.saveString(activity.mContext, "nickname", response.getNickname());
				// StringBuilder.append turns user_id into text whatever its type, so 42 becomes
				// "42".
				Prefs.saveString(activity.mContext, "user_id", new StringBuilder().append(response.getUser_id()).toString());
				Prefs.saveString(activity.mContext, "user_icon", response.getUser_icon());
				ConnData.nickname = response.getNickname();
				ConnData.user_id = new StringBuilder().append(response.getUser_id()).toString();
				ConnData.user_icon = response.getUser_icon();
				ActivityJump.JumpNoBack(activity.mContext, HomeActivity.class);	
			} else if (response.getReturn_code().equals("1")) {//需要注册
				ConnData.nickname = response.getNickname();
				ConnData.user_id = new StringBuilder().append(response.getUser_id()).toString();
				ConnData.user_icon = response.getUser_icon();
				Bundle bundle = new Bundle();
				bundle.putString("key", "register");
				bundle.putSerializable("response", response);
				ActivityJump.BundleJump(activity.mContext,
						RegisterActivity.class, bundle);
			}
		}
	}
}
