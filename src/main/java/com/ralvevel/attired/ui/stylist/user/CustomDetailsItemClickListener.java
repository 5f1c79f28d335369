/*
 * Opens UserDetailsActivity for a tapped recommendation row on the custom details screen, passing
 * the item id as a string under "id".
 */
package com.ralvevel.attired.ui.stylist.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.attired.common.ActivityJump;

class CustomDetailsItemClickListener implements AdapterView.OnItemClickListener
{
	final UserCustomDetailsActivity activity;

	CustomDetailsItemClickListener(UserCustomDetailsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Positions 0 and 1 do nothing and the rest shift by two, so row 2 maps to selectList
		// index 0.
		if (position > 1)
		{
			Bundle bundle = new Bundle();
			bundle.putString("id",
					activity.selectList.get(position - 2).getId() + "");
			ActivityJump.BundleJump(activity.mContext,
					UserDetailsActivity.class, bundle);
		}
	}
}
