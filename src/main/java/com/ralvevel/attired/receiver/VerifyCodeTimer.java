/*
 * Wraps CountDownTimer so that each tick and the final finish become messages to one Handler,
 * carrying display text as obj.
 */
package com.ralvevel.attired.receiver;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

/**
 * 验证码倒计时：每秒发送 what=1001、obj 为按钮文字的消息，结束时发送 FINISH_MESSAGE_WHAT。
 */
public class VerifyCodeTimer extends CountDownTimer {

	public static final int FINISH_MESSAGE_WHAT = 1002;

	private final Handler handler;

	public VerifyCodeTimer(long millisInFuture, long countDownInterval, Handler handler) {
		super(millisInFuture, countDownInterval);
		this.handler = handler;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division floors the remaining time: 59999 ms left reads as 59, and 1500 ms as 1.
		Message msg = Message.obtain(handler, 1001, (millisUntilFinished / 1000) + "秒后重新获取");
		msg.sendToTarget();
	}

	@Override
	public void onFinish() {
		// Message.obtain binds the message to the handler, so sendToTarget delivers this final
		// label text there once the count ends.
		Message msg = Message.obtain(handler, FINISH_MESSAGE_WHAT, "获取验证码");
		msg.sendToTarget();
	}
}
