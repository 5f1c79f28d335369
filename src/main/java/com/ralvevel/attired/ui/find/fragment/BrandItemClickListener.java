/*
 * Opens the brand list screen for a tapped brand, sending its name under "brand" and its id as a
 * string under "brand_id".
 */
package com.ralvevel.attired.ui.find.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.ui.find.ClassityListActivity;

class BrandItemClickListener implements AdapterView.OnItemClickListener {
	final ClassityFragment classityFragment;

	BrandItemClickListener(ClassityFragment classityFragment) {
		this.classityFragment = classityFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		// Position indexes filteredBrands directly, with no header offset, so it follows whatever
		// the search has narrowed the list to. With a filter active, position 0 is the first
		// match, not the first brand overall.
		bundle.putString(
				"brand",
				(classityFragment.filteredBrands)
						.get(position).getBrand());
		bundle.putString("brand_id", (classityFragment.filteredBrands).get(position)
				.getId() + "");
		ActivityJump
				.BundleJump(classityFragment.getActivity(),
						ClassityListActivity.class, bundle);

	}
}
