/*
 * Handles a like request's reply silently: on a "1" return code it calls
 * activity.loadDetails(true) so the details are fetched again, with no toast, unlike
 * DetailsLikeResponseCallback.
 */
package com.ralvevel.attired.ui.details;

import com.c.a.r;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.net.ResponseCallback;

class DetailsLikeCallback implements ResponseCallback<String> {
	final DetailsActivity activity;
	
	DetailsLikeCallback(final DetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(int resourceId, r<String> response) {
		if (response != null) {
			final BaseResponse res = activity.gson.fromJson(response.d(), BaseResponse.class);
			if (res.getReturn_code().equals("1")) {
				// Other return codes leave the displayed details as they were.
				activity.loadDetails(true);
			}
		}
	}
	
	@Override
	public void onError(int resourceId, String url, Object param, CharSequence reason) {}
	
	@Override
	public void onFinish(int resourceId) {}
}
