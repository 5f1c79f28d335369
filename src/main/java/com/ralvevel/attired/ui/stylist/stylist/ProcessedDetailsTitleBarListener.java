/*
 * Handles title-bar taps for ProcessedDetailsActivity: "left" navigates back through
 * ActivityJump.Back, and every other position is ignored.
 */
package com.ralvevel.attired.ui.stylist.stylist;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.views.TitleBarView;

class ProcessedDetailsTitleBarListener implements TitleBarView.OnTitleBarClickListener {
	final ProcessedDetailsActivity activity;

	ProcessedDetailsTitleBarListener(ProcessedDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTitleBarClick(String clickPosition) {
		// equals is called on clickPosition itself, so a null position throws.
		if (clickPosition.equals("left")) {
			// 返回
			ActivityJump.Back(activity.mContext);
		}
	}
}
