/*
 * Closes SearchBrandActivity when the title bar's "left" key is clicked, and other keys do
 * nothing. Unlike a brand tap, no result is set.
 */
package com.ralvevel.attired.ui.details;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.views.TitleBarView;

class SearchBrandTitleListener implements TitleBarView.OnTitleBarClickListener {
	final SearchBrandActivity activity;
	
	SearchBrandTitleListener(final SearchBrandActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTitleBarClick(final String which) {
		if (which.equals("left")) {
			ActivityJump.Back(activity.mContext);
		}
	}
}
