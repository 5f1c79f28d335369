/*
 * Opens the special details screen for a tapped special. It passes the special's id, the first ten
 * characters of its in_time under "time", and its picture link.
 */
package com.ralvevel.attired.ui.find.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.ui.find.SpecialDetailsActivity;

class SpecialItemClickListener implements AdapterView.OnItemClickListener {

	final SpecialFragment specialFragment;

	SpecialItemClickListener(SpecialFragment specialFragment) {
		this.specialFragment = specialFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 holds no special, so position p reads specialList index p - 1.
		if (position != 0) {
			Bundle bundle = new Bundle();
			bundle.putString("id", (specialFragment.specialList)
					.get(position - 1).getId()
					+ "");
			// substring(0, 10) keeps characters 0 to 9, so in_time needs at least ten characters.
			bundle.putString("time", (specialFragment.specialList)
					.get(position - 1).getIn_time().substring(0, 10)
					+ "");

			bundle.putString("picture_link", (specialFragment.specialList)
					.get(position - 1).getPicture_link());
			ActivityJump.BundleJump(specialFragment.getActivity(),
					SpecialDetailsActivity.class, bundle);
		}

	}

}
