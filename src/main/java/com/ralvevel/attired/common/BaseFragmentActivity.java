/*
 * FragmentActivity counterpart of BaseActivity, with the same portrait lock, mContext, theme, Gson
 * and back handling. onCreate also calls b_2.a(false) once. Resume and pause pass the class name
 * and context to b_2 in the same order as BaseActivity does.
 */
package com.ralvevel.attired.common;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.b.a.b_2;
import com.google.gson.Gson;
import com.mob.tools.utils.UIHandler;
import com.ralvevel.attired.R;

public class BaseFragmentActivity extends FragmentActivity {

	public Context mContext;
	public Gson gson;
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		mContext = this;

		setTheme(R.style.horizontal_slide);
		b_2.a(false);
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
		// Posts through UIHandler with message code 0, wrapping the runnable in
		// FragmentActivityRunnableCallback.
		UIHandler.sendEmptyMessage(0, new FragmentActivityRunnableCallback(this, r));
	}


	@Override
	public void onBackPressed() {
		// Because super is not called, FragmentActivity's own back handling, including popping the
		// fragment back stack, is skipped here.
		ActivityJump.Back(mContext);
	}
}
