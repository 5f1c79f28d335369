/*
 * Handles the server's is-registered reply in the forgot-password flow. A registered number shows
 * the loading dialog, starts RegisterCodeTimerService with the activity's codeHandler and asks
 * SMSSDK to text a code to the phone. An unregistered number only gets a toast asking the user to
 * register first. ForgetPwd1ResultHandler dismisses the loading dialog when the SMS result
 * arrives.
 */
package com.ralvevel.attired.ui.register;

import android.content.Intent;
import android.widget.Toast;

import cn.smssdk.SMSSDK;

import com.ralvevel.attired.bean.login.IsRegisterResponse;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.receiver.RegisterCodeTimerService;

class ForgetPwd1PhoneCheckCallback implements ResponseCallback<String> {
    final ForgetPWD1Activity activity;
    private final String phone;

    ForgetPwd1PhoneCheckCallback(ForgetPWD1Activity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onSuccess(int code, com.c.a.r<String> response) {
        if (response != null) {
            // Parses response.d() with the activity's Gson into an IsRegisterResponse.
            IsRegisterResponse responseBody = activity.gson.fromJson(response.d(), IsRegisterResponse.class);
            // Only a return_code of "1" is acted on; any other code does nothing here.
            if (responseBody.getReturn_code().equals("1")) {
                // Here a flg of 1 lets the code request go ahead, the reverse of the sign-up check
                // in PhoneRegisterCodeCallback.
                if (responseBody.getFlg() == 1) {
                    activity.loadingDialog.show();
                    // The handler is set before the service starts. The intent is kept on the
                    // activity so ForgetPwd1TimerHandler can stop the same service when the
                    // countdown ends.
                    RegisterCodeTimerService.setHandler(activity.codeHandler);
                    activity.intent = new Intent(activity.mContext, RegisterCodeTimerService.class);
                    // Disabled before the request goes out, so the button cannot start a second
                    // request while this one is pending.
                    activity.getCodeButton.setEnabled(false);
                    activity.startService(activity.intent);
                    // Requests the code for this phone with country code 86.
                    SMSSDK.getVerificationCode("86", phone);
                } else {
                    Toast.makeText(activity.mContext, "该手机号未注册，请先去注册", Toast.LENGTH_SHORT).show();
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
