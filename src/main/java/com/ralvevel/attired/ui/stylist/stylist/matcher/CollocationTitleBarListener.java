/*
 * Handles title-bar taps for the question detail screen. Only the "left" id does anything: it goes
 * back through ActivityJump with the activity's context, and every other id is ignored.
 */
package com.ralvevel.attired.ui.stylist.stylist.matcher;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.views.TitleBarView;

class CollocationTitleBarListener implements TitleBarView.OnTitleBarClickListener {
	
		final CollocationQuestionItemActivity activity;
		
		CollocationTitleBarListener(CollocationQuestionItemActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onTitleBarClick(String clickId) {
			if (clickId.equals("left")) {
				ActivityJump.Back(activity.mContext);
			}
		}
		
	}
