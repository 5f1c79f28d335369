/*
 * Goes back from SpecialActivity when the title bar reports "left". Other title-bar values do
 * nothing.
 */
package com.ralvevel.attired.ui.find;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.views.TitleBarView;

class SpecialTitleBarListener implements TitleBarView.OnTitleBarClickListener {
	final SpecialActivity activity;

	SpecialTitleBarListener(SpecialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTitleBarClick(String value) {
		if (value.equals("left")) {
			ActivityJump.Back(activity.mContext);
		}
	}

}
