/*
 * Updates the get-code button from countdown messages. A 1001 message shows the supplied text and
 * keeps the button disabled. VerifyCodeTimer.FINISH_MESSAGE_WHAT re-enables the button, shows the
 * final text, stops the service started with activity.intent and clears the login click-time
 * stamp.
 */
package com.ralvevel.attired.ui.register;

import android.os.Handler;
import android.os.Message;

import com.ralvevel.attired.R;
import com.ralvevel.attired.receiver.VerifyCodeTimer;
import com.ralvevel.attired.ui.login.LoginNewActivity;

class ForgetPwd1TimerHandler extends Handler {
    final ForgetPWD1Activity activity;

    ForgetPwd1TimerHandler(ForgetPWD1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 1001: countdown tick
        if (msg.what == 1001) {
            // msg.obj must be non-null, because its toString becomes the button label.
            activity.getCodeButton.setText(msg.obj
                    .toString());
            activity.getCodeButton.setBackgroundResource(R.drawable.yanzhengma_moveon_bg);
            activity.getCodeButton.setEnabled(false);
        } else if (msg.what == VerifyCodeTimer.FINISH_MESSAGE_WHAT) {
            activity.getCodeButton.setEnabled(true);
            activity.getCodeButton.setText(msg.obj
                    .toString());
            activity.getCodeButton.setBackgroundResource(R.drawable.yanzhengma_bg);
            // Stops the service through the same intent that ForgetPwd1PhoneCheckCallback stored
            // when it started it.
            activity.stopService(activity.intent);
            LoginNewActivity.lastClickTime = 0l;
        }
    }
}
