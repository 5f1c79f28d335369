/*
 * Opens the Double11 details screen for a tapped item. The fragment's current pageType goes under
 * "type" and the item's id under "id".
 */
package com.ralvevel.attired.ui.find.fragment;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.ui.find.Double11DetailsActivity;
import com.ralvevel.attired.views.plaview.lib.internal.PLA_AdapterView;

class Double11ItemClickListener implements PLA_AdapterView.OnItemClickListener {

	final Double11Fragment double11Fragment;

	Double11ItemClickListener(Double11Fragment double11Fragment) {
		this.double11Fragment = double11Fragment;
	}

	@Override
	public void onItemClick(PLA_AdapterView<?> parent, View view,
			int position, long id) {
		// Positions 0 and 1 carry no item, so position p reads index p - 2 of the current page's
		// list. pageType 1 uses tab0Items, 2 uses tab5Items and 3 uses tab9Items; for example,
		// position 4 on page 2 reads tab5Items index 2.
		if (position > 1) {
			Bundle bundle = new Bundle();
			bundle.putInt("type", double11Fragment.pageType);
			if (double11Fragment.pageType == 1) {
				bundle.putInt("id", (double11Fragment.tab0Items).get(position
						- 2).getId());
			} else if (double11Fragment.pageType == 2) {
				bundle.putInt("id", (double11Fragment.tab5Items).get(position
						- 2).getId());
			} else if (double11Fragment.pageType == 3) {
				bundle.putInt("id", (double11Fragment.tab9Items).get(position
						- 2).getId());
			}
			// For a pageType other than 1, 2 or 3, the screen still opens, but the bundle has no
			// "id".
			ActivityJump.BundleJump(double11Fragment.getActivity(),
					Double11DetailsActivity.class, bundle);
		}
	}

}
