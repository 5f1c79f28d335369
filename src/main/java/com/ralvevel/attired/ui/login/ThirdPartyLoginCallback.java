/*
 * Handles the server reply to LoginNewActivity's third-party login. It parses the reply the same
 * way as LoginNewCallback and treats codes 2 and 1 the same, but it has no branches for other
 * codes and its onError is empty.
 */
package com.ralvevel.attired.ui.login;

import android.os.Bundle;

import com.c.a.r;
import com.ralvevel.attired.bean.login.LoginResponse;
import com.ralvevel.attired.util.Prefs;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.ui.HomeActivity;
import com.ralvevel.attired.ui.addfigureinfo.RegisterByBaseInfoActivity;

//第三方登陆请求回调
class ThirdPartyLoginCallback implements ResponseCallback<String> {
	final LoginNewActivity activity;

	ThirdPartyLoginCallback(LoginNewActivity paramLoginActivity) {
		this.activity = paramLoginActivity;
	}

	@Override
	public void onSuccess(int arg0, r<String> result) {
		if (result != null) {
			LoginResponse response = activity.gson.fromJson(result.d(),
					LoginResponse.class);
			// Code "2" saves the session fields to Prefs and ConnData, then opens HomeActivity.
			// Code "1" fills only ConnData and forwards the response to
			// RegisterByBaseInfoActivity. Codes such as "3" or "4" produce no visible result.
			if (response.getReturn_code().equals("2")) {//登陆成功
				Prefs.saveBoolean(activity.mContext, "isLogin", true);
				Prefs.saveString(activity.mContext, "nickname",
						response.getNickname());
				Prefs.saveString(activity.mContext, "user_id",
						new StringBuilder().append(response.getUser_id())
								.toString());
				Prefs.saveString(activity.mContext, "user_icon",
						response.getUser_icon());
				Prefs.saveString(activity.mContext, "token",
						response.getToken());
				Prefs.saveString(activity.mContext, "col_flg",
						new StringBuilder().append(response.getCol_flg())
						.toString());
				ConnData.token= response.getToken();
				ConnData.nickname = response.getNickname();
				ConnData.user_id = new StringBuilder().append(
						response.getUser_id()).toString();
				ConnData.user_icon = response.getUser_icon();
				ConnData.user_type = new StringBuilder().append(
						response.getCol_flg()).toString();
				ActivityJump.JumpNoBack(activity.mContext, HomeActivity.class);
			} else if (response.getReturn_code().equals("1")) {//补全信息
				ConnData.nickname = response.getNickname();
				ConnData.user_id = new StringBuilder().append(
						response.getUser_id()).toString();
				ConnData.user_icon = response.getUser_icon();
				ConnData.token= response.getToken();
				ConnData.user_type = new StringBuilder().append(
						response.getCol_flg()).toString();
				Bundle bundle = new Bundle();
				bundle.putString("key", "register");
				bundle.putSerializable("response", response);
				ActivityJump.BundleJump(activity.mContext,
						RegisterByBaseInfoActivity.class, bundle);
			}
		}
	}

	@Override
	public void onFinish(int arg0) {
	}

	@Override
	public void onError(int arg0, String arg1, Object arg2, CharSequence arg3) {
	}
}
