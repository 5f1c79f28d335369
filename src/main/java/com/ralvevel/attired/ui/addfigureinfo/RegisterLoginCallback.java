/*
 * Handles the reply to the base info request in RegisterByBaseInfoActivity. On return code "1",
 * and only when the activity was entered with entryKey "register", it writes the login state and
 * user fields into Prefs and returns home. For any other entry key nothing happens.
 */
package com.ralvevel.attired.ui.addfigureinfo;

import com.c.a.r;
import com.ralvevel.attired.bean.register.RegisterResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.util.Prefs;

class RegisterLoginCallback implements ResponseCallback<String> {
    final RegisterByBaseInfoActivity activity;

    RegisterLoginCallback(RegisterByBaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(int what) {
    }

    @Override
    public void onSuccess(int what, r<String> response) {

        if (response == null) {
            return;
        }
        RegisterResponse result = activity.gson.fromJson(response.d(), RegisterResponse.class);

        if (result.getReturn_code().equals("1")) {
            if ("register".equals(activity.entryKey)) {
                // The saved profile comes from activity.loginResponse, not from this reply's
                // RegisterResponse, so loginResponse must already be set; if it is null, the
                // getters below throw.
                Prefs.saveBoolean(activity.mContext, "isLogin", true);
                Prefs.saveString(activity.mContext, "nickname", activity.loginResponse.getNickname());
                // user_id and col_flg are turned into text by concatenating them with "", so both
                // are stored as strings in Prefs.
                Prefs.saveString(activity.mContext, "user_id", activity.loginResponse.getUser_id() + "");
                Prefs.saveString(activity.mContext, "user_icon", activity.loginResponse.getUser_icon());
                Prefs.saveString(activity.mContext, "col_flg", activity.loginResponse.getCol_flg() + "");
                ActivityJump.BackToHome(activity.mContext);
            }
        }

    }

    @Override
    public void onError(int what, String url, Object tag, CharSequence message) {

    }
}
