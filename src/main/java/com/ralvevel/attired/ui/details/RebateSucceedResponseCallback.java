/*
 * Handles the reply to the request sent from RebateSucceedActivity. On a "1" return code it steps
 * back one screen and then opens DetailsActivity for that activity's collocationId.
 */
package com.ralvevel.attired.ui.details;

import android.os.Bundle;

import com.c.a.r;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.net.ResponseCallback;

/**
 * RebateSucceedActivity中请求的回调
 */
class RebateSucceedResponseCallback implements ResponseCallback<String> {
	/**
	 * 持有请求所在的Activity对象
	 */
	final RebateSucceedActivity activity;
	
	/**
	 * 构造一个实例
	 * @param activity 处理返回的Activity
	 */
	RebateSucceedResponseCallback(final RebateSucceedActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(final int resourceId, final r<String> response) {
		if (response != null) {
			final BaseResponse res = activity.gson.fromJson(response.d(), BaseResponse.class);
			if (res.getReturn_code().equals("1")) {
				// The back step comes first, then DetailsActivity is opened with collocationId as
				// its "id" string extra. Any other return code leaves the screen as it is.
				ActivityJump.BackByStepHasNum(activity.mContext, 1);
				final Bundle bundle = new Bundle();
				bundle.putString("id", activity.collocationId);
				ActivityJump.BundleJump(activity.mContext, DetailsActivity.class, bundle);
			}
		}
	}
	
	@Override
	public void onError(final int resourceId, final String url, final Object param, final CharSequence reason) {}
	
	@Override
	public void onFinish(final int resourceId) {}
}
