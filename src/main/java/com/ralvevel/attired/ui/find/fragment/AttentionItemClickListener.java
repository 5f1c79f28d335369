/*
 * Opens the details screen for a tapped entry in the attention fragment's waterfall list. The
 * entry's id is passed as a string under "id".
 */
package com.ralvevel.attired.ui.find.fragment;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.ui.details.DetailsActivity;
import com.ralvevel.attired.views.plaview.lib.internal.PLA_AdapterView;

class AttentionItemClickListener implements PLA_AdapterView.OnItemClickListener {
	final AttentionFragment attentionFragment;

	AttentionItemClickListener(AttentionFragment attentionFragment) {
		this.attentionFragment = attentionFragment;
	}

	@Override
	public void onItemClick(PLA_AdapterView<?> parent, View view,
			int position, long id) {
		// Position 0 carries no attentionList entry and is ignored. Any other position p reads
		// index p - 1, so a tap at position 3 sends the id of index 2.
		if (position != 0) {
			Bundle bundle = new Bundle();
			bundle.putString("id",
					((attentionFragment.attentionList).get(position
									- 1)).getId() + "");
			ActivityJump.BundleJump(attentionFragment.getActivity(),
					DetailsActivity.class, bundle);
		}

	}

}
