/*
 * Follows the same flow as DetailsLikeCallback but adds a "like succeeded" toast: a "1" return
 * code shows the toast and then reloads the details through loadDetails(true). Other codes and
 * errors change nothing.
 */
package com.ralvevel.attired.ui.details;

import android.widget.Toast;

import com.c.a.r;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.net.ResponseCallback;

class DetailsLikeResponseCallback implements ResponseCallback<String> {
	final DetailsActivity activity;
	
	DetailsLikeResponseCallback(final DetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(final int resourceId, final r<String> response) {
		if (response != null) {
			final BaseResponse res = activity.gson.fromJson(response.d(), BaseResponse.class);
			if (res.getReturn_code().equals("1")) {
				Toast.makeText(activity.mContext, "点赞成功", Toast.LENGTH_SHORT).show();
				activity.loadDetails(true);
			}
		}
	}
	
	@Override
	public void onError(int resourceId, String url, Object param, CharSequence reason) {
		
	}
	
	@Override
	public void onFinish(int resourceId) {}
}
