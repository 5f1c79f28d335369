/*
 * Title bar click handler for PerfectFigureActivity: the "left" tag goes back through
 * ActivityJump.Back with the activity's context, while "right" and any other tag do nothing.
 */
package com.ralvevel.attired.ui.us;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.views.TitleBarView;

class TitleBarBackListener implements TitleBarView.OnTitleBarClickListener {
	
	final PerfectFigureActivity activity;
	
	TitleBarBackListener(PerfectFigureActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onTitleBarClick(String tag) {
		if(tag.equals("left")) {
			ActivityJump.Back(activity.mContext);
			
		} else if(tag.equals("right")) {
			
		}
		
	}

}
