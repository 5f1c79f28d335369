/*
 * Handles the recommend list reply. On return code "1" it points the fragment's collocations at
 * the parsed list and hands that list to the adapter. On finish it stops the pull-to-refresh
 * indicator.
 */
package com.ralvevel.attired.ui.find.fragment;

import com.c.a.r;
import com.ralvevel.attired.bean.find.CollocationsListResponse;
import com.ralvevel.attired.net.ResponseCallback;

class RecommendResponseCallback implements ResponseCallback<String> {

	final RecommendFragment recommendFragment;

	RecommendResponseCallback(RecommendFragment recommendFragment) {
		this.recommendFragment = recommendFragment;
	}

	@Override
	public void onSuccess(int arg0, r<String> arg1) {
		if (arg1 != null) {
			CollocationsListResponse response = recommendFragment.gson
					.fromJson(arg1.d(),
							CollocationsListResponse.class);
			if (response.getReturn_code().equals("1")) {
				recommendFragment.collocations.clear();
				// Repointing the field keeps RecommendItemClickListener indexing the same list the
				// adapter shows.
				recommendFragment.collocations = response
						.getCollocations();
				recommendFragment.adapter
						.notifyDataSetChanged(recommendFragment.collocations);
			}
		}
	}

	@Override
	public void onFinish(int arg0) {
		// Ends the pull-to-refresh animation started by onRefresh or the initial load.
		recommendFragment.pullListView.stopRefresh();
	}

	@Override
	public void onError(int arg0, String arg1, Object arg2, CharSequence arg3) {
	}
}
