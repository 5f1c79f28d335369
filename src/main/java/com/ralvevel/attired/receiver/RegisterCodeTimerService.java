package com.ralvevel.attired.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

/**
 * 启动后开始 60 秒的验证码倒计时，消息发给 setHandler 设置的 Handler；倒计时结束后由页面 stopService。
 */
public class RegisterCodeTimerService extends Service {

	private static Handler handler;

	public static void setHandler(Handler h) {
		handler = h;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new VerifyCodeTimer(60000, 1000, handler).start();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
