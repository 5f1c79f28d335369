/*
 * Goes back from the followed-users screen through ActivityJump.Back when the title bar reports
 * its "left" button; other button strings are ignored.
 */
package com.ralvevel.attired.ui.us;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.views.TitleBarView;

class AttentionTitleBarListener implements TitleBarView.OnTitleBarClickListener {
	
	AttentionTitleBarListener(AttentionActivity activity1) {
		this.activity = activity1;
	}
	
	final AttentionActivity activity;

	@Override
	public void onTitleBarClick(String button) {
		if(button.equals("left"))ActivityJump.Back(activity.mContext);
	}

}
