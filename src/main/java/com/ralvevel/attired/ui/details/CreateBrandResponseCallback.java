/*
 * Handles the server reply to a brand-creation request from CreateBrandActivity. The reply is
 * parsed with the activity's shared Gson, and on success the user is told and the screen closes.
 */
package com.ralvevel.attired.ui.details;

import android.widget.Toast;

import com.c.a.r;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.net.ResponseCallback;

class CreateBrandResponseCallback implements ResponseCallback<String> {
	final CreateBrandActivity activity;
	
	CreateBrandResponseCallback(final CreateBrandActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(int resourceId, r<String> response) {
		if (response != null) {
			final BaseResponse res = activity.gson.fromJson(response.d(), BaseResponse.class);
			// Only a return code of exactly "1" counts as success; any other code, like the empty
			// error and finish callbacks, leaves the screen open with no message.
			if (res.getReturn_code().equals("1")) {
				Toast.makeText(activity.mContext, "品牌创建成功", Toast.LENGTH_SHORT).show();
				ActivityJump.Back(activity.mContext);
			}
		}
	}

	@Override
	public void onError(int resourceId, String url, Object param, CharSequence reason) {
		
	}

	@Override
	public void onFinish(int resourceId) {
		
	}
}
