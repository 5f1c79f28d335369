/*
 * Fills Double11DetailsActivity's collocation list from the reply. On return_code "1" the
 * activity's collocations are replaced by the reply's list rather than appended to, and the
 * adapter is given the new list. onFinish stops the list view's refresh.
 */
package com.ralvevel.attired.ui.find;

import com.c.a.r;
import com.ralvevel.attired.bean.adapter.AdapterResponse;
import com.ralvevel.attired.net.ResponseCallback;

class Double11CollocationsCallback implements ResponseCallback<String> {
	final Double11DetailsActivity activity;

	Double11CollocationsCallback(Double11DetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int requestCode, r<String> response) {
		if (response != null) {
			AdapterResponse returnResponse = activity.gson.fromJson(
					response.d(), AdapterResponse.class);
			String result = returnResponse.getReturn_code();
			if (result.equals("1")) {
				activity.collocations.clear();
				// Each reply replaces the whole list, so this callback keeps no paging state.
				activity.collocations = returnResponse.getCollocations();
				activity.collocationAdapter
						.notifyDataSetChanged(activity.collocations);
			}
		}
	}

	@Override
	public void onError(int requestCode, String resultCode, Object response,
			CharSequence reason) {
	}

	@Override
	public void onFinish(int requestCode) {
		activity.listView.stopRefresh();
	}
}
