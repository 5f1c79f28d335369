/*
 * Handles the reply to deleting the whole collocation shown in DetailsActivity: on a "1" return
 * code it shows a "collocation deleted" toast and leaves the details screen.
 */
package com.ralvevel.attired.ui.details;

import android.widget.Toast;

import com.c.a.r;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.net.ResponseCallback;

class DetailsCollocationDeleteCallback implements ResponseCallback<String> {
	final DetailsActivity activity;
	
	DetailsCollocationDeleteCallback(final DetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(final int resourceId, final r<String> response) {
		if (response != null) {
			final BaseResponse res = activity.gson.fromJson(response.d(), BaseResponse.class);
			// Any return code other than "1" leaves the screen as it is and shows nothing, as do
			// the empty error and finish callbacks.
			if (res.getReturn_code().equals("1")) {
				Toast.makeText(activity.mContext, "搭配删除成功", Toast.LENGTH_SHORT).show();
				ActivityJump.Back(activity.mContext);
			}
		}
	}
	
	@Override
	public void onError(int resourceId, String url, Object param, CharSequence reason) {}
	
	@Override
	public void onFinish(int resourceId) {}
}
