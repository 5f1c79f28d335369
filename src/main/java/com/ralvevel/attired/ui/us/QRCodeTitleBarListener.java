/*
 * Handles title bar clicks on the QR code screen: "left" goes back from the activity's context,
 * and other values are ignored.
 */
package com.ralvevel.attired.ui.us;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.views.TitleBarView;

class QRCodeTitleBarListener implements TitleBarView.OnTitleBarClickListener {
	final QRCodeActivity activity;
	
	QRCodeTitleBarListener(QRCodeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTitleBarClick(String which) {
		if (which.equals("left")) {
			ActivityJump.Back(activity.mContext);
		}
		
	}
}
