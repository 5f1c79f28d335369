/*
 * Reacts to title bar clicks on the custom details screen: the "left" title goes back, and any
 * other title is ignored.
 */
package com.ralvevel.attired.ui.stylist.user;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.views.TitleBarView;

class CustomDetailsTitleListener implements TitleBarView.OnTitleBarClickListener
{
	final UserCustomDetailsActivity activity;

	CustomDetailsTitleListener(UserCustomDetailsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onTitleBarClick(String title)
	{
		if (title.equals("left"))
		{
			ActivityJump.Back(activity.mContext);
		}
	}

}
