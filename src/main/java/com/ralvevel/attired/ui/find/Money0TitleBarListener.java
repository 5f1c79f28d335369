/*
 * Goes back from Money0Activity when the title bar's "left" button is tapped. Any other title-bar
 * value is ignored.
 */
package com.ralvevel.attired.ui.find;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.views.TitleBarView;

class Money0TitleBarListener implements TitleBarView.OnTitleBarClickListener {
	final Money0Activity activity;

	Money0TitleBarListener(Money0Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onTitleBarClick(String value) {
		if (value.equals("left")) {
			ActivityJump.Back(activity.mContext);
		}
	}
}
