package com.ralvevel.attired.ui.stylist.user;

import android.view.View;

import com.ralvevel.attired.util.DialogUtils;

class CustomDetailsPictureClickListener implements View.OnClickListener
{
	final UserCustomDetailsActivity activity;
	private final String url;

	CustomDetailsPictureClickListener(UserCustomDetailsActivity activity, String url)
	{
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(View view)
	{
		// The stored address goes to DialogUtils.showBigBitmap with the activity's context.
		DialogUtils.showBigBitmap(activity.mContext, url);
	}
}
