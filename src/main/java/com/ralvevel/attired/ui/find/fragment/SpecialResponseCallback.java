/*
 * Handles the special list reply. On return code "1" it points specialList at the parsed list and
 * refreshes the adapter with it. On finish it stops the pull-to-refresh indicator.
 */
package com.ralvevel.attired.ui.find.fragment;

import com.c.a.r;
import com.ralvevel.attired.bean.find.SpecialResponse;
import com.ralvevel.attired.net.ResponseCallback;

class SpecialResponseCallback implements ResponseCallback<String> {

	final SpecialFragment specialFragment;

	SpecialResponseCallback(SpecialFragment specialFragment) {
		this.specialFragment = specialFragment;
	}

	@Override
	public void onSuccess(int arg0, r<String> arg1) {
		if (arg1 != null) {
			SpecialResponse response = specialFragment.gson.fromJson(
					arg1.d(), SpecialResponse.class);
			if (response.getReturn_code()
					.equals("1")) {
				specialFragment.specialList.clear();
				// Repointing the field keeps SpecialItemClickListener indexing the list the
				// adapter was given.
				specialFragment.specialList = response
						.getSpecial_list();
				specialFragment.specialAdapter
						.notifyDataSetChanged(specialFragment.specialList);
			}
		}
	}

	@Override
	public void onFinish(int arg0) {
		// Ends the refresh animation started by onRefresh or the initial load.
		specialFragment.listView.stopRefresh();
	}

	@Override
	public void onError(int arg0, String arg1, Object arg2, CharSequence arg3) {
	}
}
