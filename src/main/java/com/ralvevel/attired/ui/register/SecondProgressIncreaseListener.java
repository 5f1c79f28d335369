/*
 * Click listener that raises the activity's age by one, stopping at 80, and moves ageSeekBar to
 * the new value.
 */
package com.ralvevel.attired.ui.register;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 年龄增加按钮监听类
 */
class SecondProgressIncreaseListener implements OnClickListener {

	final RegisterActivity activity;

	SecondProgressIncreaseListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.age < 80) {
			activity.age++;
			activity.ageSeekBar.setProgress(activity.age);
		}
	}
}
