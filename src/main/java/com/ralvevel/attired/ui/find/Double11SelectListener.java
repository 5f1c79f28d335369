/*
 * Handles a choice from SelectPopupWindow in Double11DetailsActivity. Only position 0 acts, by
 * calling share(100). Other positions and cancel are ignored.
 */
package com.ralvevel.attired.ui.find;

import com.ralvevel.attired.util.SelectPopupWindow;

class Double11SelectListener implements SelectPopupWindow.SelectListener {
	final Double11DetailsActivity activity;

	Double11SelectListener(Double11DetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(int position) {
		if (position == 0) {
			activity.share(100);
		}
	}

	@Override
	public void onCancel() {
	}

}
