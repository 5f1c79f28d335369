/*
 * Opens DetailsActivity for a chosen collocation, putting its id into a Bundle and using the
 * adapter's context for the jump.
 */
package com.ralvevel.attired.adapter.find;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.attired.bean.find.SpecialCollocations;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.ui.details.DetailsActivity;

class SpecialCollocationClickListener implements View.OnClickListener {
	final SpecialCollocationAdapter adapter;
	private final SpecialCollocations collocations;

	SpecialCollocationClickListener(SpecialCollocationAdapter adapter, SpecialCollocations collocations) {
		this.adapter = adapter;
		this.collocations = collocations;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		// The id is passed as a String under the key "id".
		bundle.putString("id", "" + collocations.getCollocation_id());
		ActivityJump.BundleJump(adapter.mContext, DetailsActivity.class, bundle);
	}

}
