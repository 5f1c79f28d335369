/*
 * Opens DetailsActivity for a collocation tapped in Double11DetailsActivity's list, passing its id
 * as a string under "id".
 */
package com.ralvevel.attired.ui.find;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.ui.details.DetailsActivity;
import com.ralvevel.attired.views.plaview.lib.internal.PLA_AdapterView;

class Double11ItemClickListener implements PLA_AdapterView.OnItemClickListener {
	final Double11DetailsActivity activity;

	Double11ItemClickListener(Double11DetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(PLA_AdapterView<?> parent, View view,
			int position, long id) {
		// The first two rows are headers
		if (position > 1) {
			Bundle data = new Bundle();
			// Two header rows shift indices by two, so position 2 maps to collocations.get(0), and
			// positions 0 and 1 are ignored.
			data.putString("id",
					activity.collocations.get(position - 2).getId() + "");
			ActivityJump.BundleJump(activity.mContext, DetailsActivity.class,
					data);
		}
	}
}
