/*
 * Opens UserDetailsActivity for a tapped row in the select list, passing the item id as a string
 * under "id".
 */
package com.ralvevel.attired.ui.stylist.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.attired.common.ActivityJump;

class SelectItemClickListener implements AdapterView.OnItemClickListener
{
	final UserSelectFragment fragment;

	SelectItemClickListener(UserSelectFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Position 0 is ignored; row n maps to selectItems index n - 1.
		if (position > 0)
		{
			Bundle bundle = new Bundle();
			bundle.putString("id", fragment.selectItems.get(position - 1).getId() + "");
			ActivityJump.BundleJump(fragment.getActivity(), UserDetailsActivity.class,
					bundle);
		}
	}
}
