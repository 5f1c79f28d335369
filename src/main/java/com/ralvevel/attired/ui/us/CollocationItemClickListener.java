/*
 * Opens the details screen for a tapped collocation, passing its id as a string under the "id"
 * key.
 */
package com.ralvevel.attired.ui.us;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.ui.details.DetailsActivity;
import com.ralvevel.attired.views.plaview.lib.internal.PLA_AdapterView;

class CollocationItemClickListener implements PLA_AdapterView.OnItemClickListener{

	final UsHomeFragment fragment;
	
	CollocationItemClickListener(UsHomeFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(PLA_AdapterView<?> parent, View view,
			int position, long id) {
		// the list's first two rows come before the collocation items
		if (position > 1) {
			Bundle bundle = new Bundle();
			// Position 2 maps to collocations index 0, so position 5 reads index 3; StringBuilder
			// turns whatever getId returns into its text form, e.g. 42 becomes "42".
			bundle.putString("id", new StringBuilder().append(fragment.collocations.get(position-2).getId()).toString());
			ActivityJump.BundleJump(fragment.getActivity(), DetailsActivity.class, bundle);
		}
	}
}
