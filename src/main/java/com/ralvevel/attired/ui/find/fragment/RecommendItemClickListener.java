/*
 * Opens the details screen for a tapped recommended collocation, passing its id as a string under
 * "id".
 */
package com.ralvevel.attired.ui.find.fragment;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.ui.details.DetailsActivity;
import com.ralvevel.attired.views.plaview.lib.internal.PLA_AdapterView;

class RecommendItemClickListener implements PLA_AdapterView.OnItemClickListener {
	
	final RecommendFragment recommendFragment;
	
	RecommendItemClickListener(RecommendFragment recommendFragment) {
		this.recommendFragment = recommendFragment;
	}

	@Override
	public void onItemClick(PLA_AdapterView<?> parent, View view,
			int position, long id) {
		// Position 0 carries no collocation. Position p reads index p - 1, so a tap at position 2
		// sends the id of index 1.
		if (position != 0) {
			Bundle bundle = new Bundle();
			bundle.putString("id",
					((recommendFragment.collocations).get(position
									- 1)).getId() + "");
			ActivityJump.BundleJump(recommendFragment.getActivity(),
					DetailsActivity.class, bundle);
		}
	}
}
