/*
 * Handles the password-reset reply for ForgetPWD2Activity. A return_code of "1" shows a toast
 * asking the user to log in with the new password, then returns to the login screen through
 * ActivityJump.BackToLogin. The error and finish callbacks do nothing.
 */
package com.ralvevel.attired.ui.register;

import android.widget.Toast;

import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.net.ResponseCallback;

class ForgetPwd2ResetCallback implements ResponseCallback<String> {
    final ForgetPWD2Activity activity;

    ForgetPwd2ResetCallback(ForgetPWD2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, com.c.a.r<String> response) {
        if (response != null) {
            // Parses response.d() with the activity's Gson into a BaseResponse.
            BaseResponse responseBody = activity.gson.fromJson(response.d(), BaseResponse.class);
            // Any return_code other than "1" leaves the user on this screen with no message.
            if (responseBody.getReturn_code().equals("1")) {
                Toast.makeText(activity.mContext, "密码修改成功，请用新密码登录", Toast.LENGTH_SHORT).show();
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
