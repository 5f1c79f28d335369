/*
 * Each onStartCommand cancels any running VerifyCodeTimer and starts a fresh 60000 ms one with
 * 1000 ms ticks, so repeated starts restart the full count. onDestroy cancels it, and
 * START_NOT_STICKY keeps the system from recreating the service after it is killed.
 */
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

	private VerifyCodeTimer timer;

	/**
	 * Set this before starting the service, because each timer captures the handler value current
	 * at creation.
	 */
	public static void setHandler(Handler h) {
		handler = h;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (timer != null) {
			timer.cancel();
		}
		timer = new VerifyCodeTimer(60000, 1000, handler);
		timer.start();
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
