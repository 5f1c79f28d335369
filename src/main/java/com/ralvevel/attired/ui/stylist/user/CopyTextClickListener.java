package com.ralvevel.attired.ui.stylist.user;

import android.view.View;

import com.ralvevel.attired.util.DialogUtils;

class CopyTextClickListener implements View.OnClickListener
{
	final UserCustomDetailsActivity activity;
	private final String text;

	CopyTextClickListener(UserCustomDetailsActivity activity, String text)
	{
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void onClick(View view)
	{
		// The stored text goes to DialogUtils.showBigBitmap with the activity's context.
		DialogUtils.showBigBitmap(activity.mContext, text);
	}
}
