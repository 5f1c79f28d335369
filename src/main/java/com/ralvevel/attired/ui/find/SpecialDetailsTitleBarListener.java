/*
 * Goes back from SpecialDetailsActivity when the title bar reports "left". Any other value, such
 * as "right", is ignored.
 */
package com.ralvevel.attired.ui.find;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.views.TitleBarView;

class SpecialDetailsTitleBarListener implements TitleBarView.OnTitleBarClickListener {
	final SpecialDetailsActivity activity;

	SpecialDetailsTitleBarListener(SpecialDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTitleBarClick(String value) {
		if (value.equals("left")) {
			ActivityJump.Back(activity.mContext);
		}
	}
}
