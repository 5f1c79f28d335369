/*
 * When a thumbnail built by ProcessedDetailsActivity.fillImages is tapped, passes the stored URL
 * and the activity's context to DialogUtils.showBigBitmap.
 */
package com.ralvevel.attired.ui.stylist.stylist;

import android.view.View;

import com.ralvevel.attired.util.DialogUtils;

class ProcessedImageClickListener implements View.OnClickListener {
	final ProcessedDetailsActivity activity;
	private final String url;

	ProcessedImageClickListener(ProcessedDetailsActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		DialogUtils.showBigBitmap(activity.mContext, url);
	}
}
