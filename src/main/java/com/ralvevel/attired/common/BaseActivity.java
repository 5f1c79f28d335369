/*
 * Base for plain activities. onCreate locks the screen to portrait, keeps the activity in
 * mContext, applies the horizontal_slide theme and creates a Gson. Every resume and pause reports
 * the class name and context to b_2. Back presses go to ActivityJump.Back instead of the default
 * handling.
 */
package com.ralvevel.attired.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.b.a.b_2;
import com.google.gson.Gson;
import com.mob.tools.utils.UIHandler;
import com.ralvevel.attired.R;

public class BaseActivity extends Activity {

	public Context mContext;
	public Gson gson;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		mContext = this;

		// The theme is set after super.onCreate, so subclasses that call super before
		// setContentView get it.
		setTheme(R.style.horizontal_slide);
		gson=new Gson();
	}

	@Override
	protected void onResume() {
		super.onResume();

		b_2.a(getClass().getName());
		b_2.b(mContext);
	}

	@Override
	protected void onPause() {
		super.onPause();

		b_2.b(getClass().getName());
		b_2.a(mContext);

	}

	public void runOnUIThread(Runnable r) {
		// Posts through UIHandler with message code 0, wrapping the runnable together with this
		// activity in ActivityRunnableCallback.
		UIHandler.sendEmptyMessage(0, new ActivityRunnableCallback(this, r));
	}

	@Override
	public void onBackPressed() {
		ActivityJump.Back(mContext);
	}
}
