/*
 * Handles the reply to deleting one dress from the collocation in DetailsActivity. On a "1" return
 * code it shows a toast, then drops that dress from dresses and refreshes dressAdapter.
 */
package com.ralvevel.attired.ui.details;

import android.widget.Toast;

import com.c.a.r;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.bean.details.DressesList;
import com.ralvevel.attired.net.ResponseCallback;

class DetailsDressDeleteCallback implements ResponseCallback<String> {
	final DetailsActivity activity;
	/**
	 * The dress at `position` when the delete was chosen.
	 */
	private final DressesList item;
	
	DetailsDressDeleteCallback(final DetailsActivity activity, final int position) {
		this.activity = activity;
		// The item is captured by reference here, so removal after the reply targets the same
		// object even if the list changed meanwhile; position must be valid at this point.
		this.item = activity.dresses.get(position);
	}
	
	@Override
	public void onSuccess(int resourceId, r<String> response) {
		if (response != null) {
			final BaseResponse res = activity.gson.fromJson(response.d(), BaseResponse.class);
			if (res.getReturn_code().equals("1")) {
				Toast.makeText(activity.mContext, "部位服装删除成功", Toast.LENGTH_SHORT).show();
				// Removes that dress, then refreshes the adapter so the list matches `dresses`.
				activity.dresses.remove(item);
				activity.dressAdapter.notifyDataSetChanged();
			}
		}
	}
	
	@Override
	public void onError(int resourceId, String url, Object param, CharSequence reason) {}
	
	@Override
	public void onFinish(int resourceId) {}
}
