/*
 * Title bar listener for the upload success screen: only the left button acts, by going back, and
 * any other button name is ignored.
 */
package com.ralvevel.attired.ui.photo;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.views.TitleBarView;

class PhotoUpdateSucceedTitleBarListener implements
		TitleBarView.OnTitleBarClickListener {

	final PhotoUpdataSucceedActivity activity;

	PhotoUpdateSucceedTitleBarListener(PhotoUpdataSucceedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTitleBarClick(String button) {
		if(button.equals("left")){
			
			ActivityJump.Back(activity.mContext);
		}
	}
}
