/*
 * Goes back from the income screen through ActivityJump.Back when the title bar's "left" button is
 * pressed; any other button is ignored.
 */
package com.ralvevel.attired.ui.us;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.views.TitleBarView;

class IncomeTitleBarListener implements TitleBarView.OnTitleBarClickListener {

	IncomeTitleBarListener(IncomeActivity activity1) {
		this.activity = activity1;
	}
	final IncomeActivity activity;

	@Override
	public void onTitleBarClick(String button) {
		if (button.equals("left")) ActivityJump.Back(activity.mContext);
	}

}
