/*
 * Opens DetailsActivity for a tapped collocation on another user's page and passes the
 * collocation's id.
 */
package com.ralvevel.attired.ui.us;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.attired.bean.us.UsCollocationList;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.ui.details.DetailsActivity;
import com.ralvevel.attired.views.plaview.lib.internal.PLA_AdapterView;

class OtherCollocationClickListener implements PLA_AdapterView.OnItemClickListener {

	OtherCollocationClickListener(OtherActivity activity1) {
		this.activity = activity1;
	}
	final OtherActivity activity;

	@Override
	public void onItemClick(PLA_AdapterView<?> parent, View view,
			int position, long id) {
		// The first two positions are not collocations, so the data index is the position minus
		// two. For example, position 2 opens collocationList index 0, while positions 0 and 1 do
		// nothing.
		if (position>1) {
			Bundle bundle = new Bundle();
			bundle.putString("id", ((UsCollocationList) activity.collocationList.get(position-2)).getId()+"");
			ActivityJump.BundleJump(activity.mContext, DetailsActivity.class, bundle);
		}
	}

}
