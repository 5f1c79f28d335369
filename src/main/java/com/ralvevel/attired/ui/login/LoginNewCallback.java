/*
 * Turns the server reply to the phone login into saved state and navigation. It parses result.d()
 * into LoginResponse and branches on return_code. Codes 2 and 1 write the shared ConnData fields
 * before moving to another screen, codes 3 and 4 only show a toast, and a null result is ignored.
 */
package com.ralvevel.attired.ui.login;

import android.os.Bundle;
import android.widget.Toast;

import com.c.a.r;
import com.ralvevel.attired.bean.login.LoginResponse;
import com.ralvevel.attired.util.Prefs;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.ui.HomeActivity;
import com.ralvevel.attired.ui.addfigureinfo.RegisterByBaseInfoActivity;

//手机号登陆请求回调
class LoginNewCallback implements ResponseCallback<String> {
	final LoginNewActivity activity;

	LoginNewCallback(LoginNewActivity paramLoginActivity) {
		this.activity = paramLoginActivity;
	}

	@Override
	public void onSuccess(int arg0, r<String> result) {
		if (result != null) {
			LoginResponse response = activity.gson.fromJson(result.d(),
					LoginResponse.class);
			// Code "2" saves isLogin, nickname, user_id, user_icon, token and col_flg in Prefs and
			// copies them into ConnData, with col_flg stored as user_type. It then calls
			// JumpNoBack to HomeActivity.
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
			} else if (response.getReturn_code().equals("1")) {//第一次登陆，需要补全信息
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
			}else if(response.getReturn_code().equals("3")){
				Toast.makeText(activity.mContext, "\u7528\u6237\u540d\u6216\u5bc6\u7801\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5", Toast.LENGTH_SHORT).show();
			}else if(response.getReturn_code().equals("4")){
				Toast.makeText(activity.mContext, "\u8be5\u624b\u673a\u53f7\u672a\u6ce8\u518c\uff0c\u8bf7\u5148\u53bb\u6ce8\u518c\uff01", Toast.LENGTH_SHORT).show();
			}
			
		}
		
	}

	@Override
	public void onFinish(int arg0) {
	}

	@Override
	public void onError(int arg0, String arg1, Object arg2, CharSequence arg3) {
		Toast.makeText(activity.mContext, "\u7f51\u7edc\u4e0d\u7ed9\u529b\u554a\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01", Toast.LENGTH_SHORT).show();
	}
}
