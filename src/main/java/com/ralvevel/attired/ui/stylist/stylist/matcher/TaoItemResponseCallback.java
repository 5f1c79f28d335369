/*
 * Fills FindClothesActivity's clothing list from a search reply. On return code "1", the page goes
 * into searchResults. For page 1 it replaces taoItems and a new TaoItemAdapter is set on the list;
 * otherwise it is appended and the existing adapter is notified. onFinish calls stopListLoading.
 */
package com.ralvevel.attired.ui.stylist.stylist.matcher;

import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.matcher.TaoItemAdapter;
import com.ralvevel.attired.bean.matcher.TaoItemResponse;
import com.ralvevel.attired.net.ResponseCallback;

class TaoItemResponseCallback implements ResponseCallback<String> {
		
	final FindClothesActivity activity;
	
	TaoItemResponseCallback(FindClothesActivity activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onSuccess(int statusCode, com.c.a.r<String> response) {
		TaoItemResponse taoItemResponse = activity.gson.fromJson(response.d(),
				TaoItemResponse.class);
		if (taoItemResponse.getReturn_code().equals("1")) {
			activity.searchResults.clear();
			activity.searchResults.addAll(taoItemResponse.getList());
			if (activity.page == 1) {
				activity.taoItems.clear();
				activity.taoItems.addAll(activity.searchResults);
				activity.clothesAdapter = new TaoItemAdapter(activity.mContext,
						activity.taoItems, R.layout.activity_findclothes_item);			
			    activity.clothesList.setAdapter(activity.clothesAdapter);
			} else {
				activity.taoItems.addAll(activity.searchResults);
				// This branch relies on clothesAdapter from an earlier page-1 reply.
				// MenuItemClickListener resets page to 1, so each new category starts with the
				// page-1 branch.
				activity.clothesAdapter.notifyDataSetChanged();
			}
			// Each successful reply gives the adapter a new TaoItemClickListener that wraps this
			// callback.
			activity.clothesAdapter.setListener(new TaoItemClickListener(this));
		}
	}

	@Override
	public void onFinish(int statusCode) {
		activity.stopListLoading();
	}

	@Override
	public void onError(int errorCode, String msg,Object errorObj, CharSequence responseString) {
		
	}
}
