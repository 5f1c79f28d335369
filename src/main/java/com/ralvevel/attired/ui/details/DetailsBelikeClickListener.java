/*
 * Opens another user's profile when an entry in the details screen's belikes list is tapped,
 * passing that user's id as the "id" string extra.
 */
package com.ralvevel.attired.ui.details;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.ui.us.OtherActivity;

class DetailsBelikeClickListener implements AdapterView.OnItemClickListener {
	final DetailsActivity activity;
	
	DetailsBelikeClickListener(final DetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// Tapping your own entry does nothing; ConnData.user_id must parse as an int here or
		// parseInt throws NumberFormatException.
		if (activity.belikes.get(position).getBelike_id() != Integer.parseInt(ConnData.user_id)) {
			final Bundle bundle = new Bundle();
			bundle.putString("id", activity.belikes.get(position).getBelike_id()+"");
			ActivityJump.BundleJump(activity.mContext, OtherActivity.class, bundle);
		}
	}
}
