/*
 * Handles the is-registered reply during phone sign-up. A flg of 1 means the number is already
 * registered, so only a toast appears. Any other flg creates and shows a loading dialog and asks
 * SMSSDK to text a code to the phone with country code 86. The dialog is stored on the activity so
 * PhoneRegisterSmsHandler can dismiss it when the SMS result arrives.
 */
package com.ralvevel.attired.ui.register;

import android.widget.Toast;

import cn.smssdk.SMSSDK;

import com.ralvevel.attired.bean.login.IsRegisterResponse;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.util.DialogUtils;

class PhoneRegisterCodeCallback implements ResponseCallback<String> {
    final PhoneRegisterActivity activity;
    private final String phone;

    PhoneRegisterCodeCallback(PhoneRegisterActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onSuccess(int code, com.c.a.r<String> response) {
        if (response != null) {
            // Parses response.d() with the activity's Gson into an IsRegisterResponse.
            IsRegisterResponse responseBody = activity.gson.fromJson(response.d(), IsRegisterResponse.class);
            // Only a return_code of "1" is acted on; any other code does nothing.
            if (responseBody.getReturn_code().equals("1")) {
                if (responseBody.getFlg() == 1) {
                    Toast.makeText(activity.mContext, "该手机号已经被注册", Toast.LENGTH_SHORT).show();
                } else {
                    // Each request creates a fresh dialog that replaces the one held on the
                    // activity.
                    activity.dialog = DialogUtils.createLoadingDialog(activity.mContext);
                    activity.dialog.show();
                    SMSSDK.getVerificationCode("86", phone);
                }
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
