/*
 * Countdown that drives the get-code button on PhoneRegisterActivity. Each tick shows the whole
 * seconds left and keeps the button disabled. Finishing re-enables the button, restores its label
 * and background, and clears the login click-time stamp.
 */
package com.ralvevel.attired.ui.register;

import android.os.CountDownTimer;

import com.ralvevel.attired.R;
import com.ralvevel.attired.ui.login.LoginNewActivity;

class PhoneRegisterCountDownTimer extends CountDownTimer {
    final PhoneRegisterActivity activity;

    PhoneRegisterCountDownTimer(PhoneRegisterActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59999 ms left shows as 59.
        activity.getCodeButton.setText("获取验证码(" + millisUntilFinished / 1000 + ")");
        activity.getCodeButton.setBackgroundResource(R.drawable.yanzhengma_moveon_bg);
        activity.getCodeButton.setEnabled(false);
    }

    @Override
    public void onFinish() {
        activity.getCodeButton.setEnabled(true);
        activity.getCodeButton.setText("获取验证码");
        activity.getCodeButton.setBackgroundResource(R.drawable.yanzhengma_bg);
        // Resets the static timestamp kept on LoginNewActivity once the countdown is over.
        LoginNewActivity.lastClickTime = 0l;
    }
}
