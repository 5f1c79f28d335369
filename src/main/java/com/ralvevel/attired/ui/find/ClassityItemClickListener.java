/*
 * Opens DetailsActivity for the collocation tapped in ClassityListActivity's list, passing its id
 * as a string under "id" in a Bundle.
 */
package com.ralvevel.attired.ui.find;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.ui.details.DetailsActivity;
import com.ralvevel.attired.views.plaview.lib.internal.PLA_AdapterView;

class ClassityItemClickListener implements PLA_AdapterView.OnItemClickListener {
	final ClassityListActivity activity;

	ClassityItemClickListener(ClassityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(PLA_AdapterView<?> parent, View view,
			int position, long id) {
		// Row 0 is the list header
		if (position != 0) {
			Bundle bundle = new Bundle();
			// The header shifts positions by one, so tapping position 3 opens collocations.get(2).
			bundle.putString("id", activity.collocations.get(position - 1)
					.getId() + "");
			ActivityJump.BundleJump(activity.mContext, DetailsActivity.class,
					bundle);
		}
	}
}
