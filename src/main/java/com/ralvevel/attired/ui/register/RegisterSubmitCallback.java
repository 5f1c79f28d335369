/*
 * Handles the account-creation reply in phone sign-up. A return_code of "1" shows a toast telling
 * the user to log in with this account, then returns to the login screen through
 * ActivityJump.BackToLogin. The error and finish callbacks do nothing.
 */
package com.ralvevel.attired.ui.register;

import android.widget.Toast;

import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.net.ResponseCallback;

class RegisterSubmitCallback implements ResponseCallback<String> {
    final PhoneRegisterActivity activity;

    RegisterSubmitCallback(PhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, com.c.a.r<String> response) {
        if (response != null) {
            // Parses response.d() with the activity's Gson into a BaseResponse.
            BaseResponse responseBody = activity.gson.fromJson(response.d(), BaseResponse.class);
            // Any return_code other than "1" leaves the user on this screen with no message.
            if (responseBody.getReturn_code().equals("1")) {
                Toast.makeText(activity.mContext, "注册成功，请输入此账号进行登录", Toast.LENGTH_SHORT).show();
                ActivityJump.BackToLogin(activity.mContext);
            }
        }
    }

    @Override
    public void onError(int code, String exception, Object msg, CharSequence response) {

    }

    @Override
    public void onFinish(int code) {

    }
}
