package com.ralvevel.attired.ui.details;

import android.widget.Toast;

import com.c.a.r;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.net.ResponseCallback;

class DetailsDressDeleteCallback implements ResponseCallback<String> {
	final DetailsActivity activity;
	/**
	 * Index taken when the delete was chosen. It assumes `dresses` has not changed since then.
	 */
	private final int position;
	
	DetailsDressDeleteCallback(final DetailsActivity activity, final int position) {
		this.activity = activity;
		this.position = position;
	}
	
	@Override
	public void onSuccess(int resourceId, r<String> response) {
		if (response != null) {
			final BaseResponse res = activity.gson.fromJson(response.d(), BaseResponse.class);
			if (res.getReturn_code().equals("1")) {
				Toast.makeText(activity.mContext, "部位服装删除成功", Toast.LENGTH_SHORT).show();
				// Removes by index, then refreshes the adapter so the list matches `dresses`.
				activity.dresses.remove(position);
				activity.dressAdapter.notifyDataSetChanged();
			}
		}
	}
	
	@Override
	public void onError(int resourceId, String url, Object param, CharSequence reason) {}
	
	@Override
	public void onFinish(int resourceId) {}
}
