/*
 * Opens DetailsActivity for a tapped comment row and, if that entry's isread is 0, asks
 * PinglunFragment to mark it read.
 */
package com.ralvevel.attired.ui.message.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.attired.bean.message.CommentsList;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.ui.details.DetailsActivity;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
	final PinglunFragment fragment;
	CommentItemClickListener(PinglunFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		// Row 0 is ignored and the other rows map to items[position-1], so tapping row 3 uses
		// items.get(2); its collocation_id is turned into a string for "id".
		if(position!=0) {
			Bundle bundle = new Bundle();
			bundle.putString("id", fragment.items.get(position-1).getCollocation_id()+"");
			ActivityJump.BundleJump(fragment.getActivity(), DetailsActivity.class, bundle);
			if(fragment.items.get(position-1).getIsread()==0) {
				fragment.markAsRead(fragment.items.get(position-1).getCollocation_id(), position-1);
			}
		}

	}

}
