/*
 * Merges one page of collocations from the list request into ClassityListActivity. On return_code
 * "1" the new items replace loadedItems. Page 1 starts collocations as a fresh list, later pages
 * append to it, and the adapter is refreshed with the whole list. onFinish ends the list loading
 * state through stopListLoading.
 */
package com.ralvevel.attired.ui.find;

import com.c.a.r;
import com.ralvevel.attired.bean.find.CollocationsList;
import com.ralvevel.attired.bean.find.CollocationsListResponse;
import com.ralvevel.attired.net.ResponseCallback;

import java.util.ArrayList;

class CollocationsListCallback implements ResponseCallback<String> {
	final ClassityListActivity activity;

	CollocationsListCallback(ClassityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int requestCode, r<String> response) {
		if (response != null) {
			CollocationsListResponse returnResponse = activity.gson
					.fromJson(response.d(), CollocationsListResponse.class);
			String result = returnResponse.getReturn_code();
			if (result.equals("1")) {
				activity.loadedItems.clear();
				activity.loadedItems = returnResponse.getCollocations();
				// Example: page 1 with 20 items leaves 20 entries, and a following page 2 with 20
				// more leaves 40.
				if (activity.page == 1) {
					activity.collocations.clear();
					activity.collocations = new ArrayList<CollocationsList>();
				}
				activity.collocations.addAll(activity.loadedItems);
				activity.categoryAdapter
						.notifyDataSetChanged(activity.collocations);
			}
		}
	}

	@Override
	public void onFinish(int requestCode) {
		activity.stopListLoading();
	}

	@Override
	public void onError(int requestCode, String resultCode, Object response,
			CharSequence reason) {
	}

}
