/*
 * Fills FansActivity's fansList in place from a fans-list reply and refreshes the adapter. When
 * the return code is not "1" it shows a network-trouble toast. onFinish and onError do nothing.
 */
package com.ralvevel.attired.ui.us;

import android.widget.Toast;

import com.c.a.r;
import com.ralvevel.attired.bean.us.FansResponse;
import com.ralvevel.attired.net.ResponseCallback;

class FansCallback implements ResponseCallback<String> {
	
	FansCallback(FansActivity activity1) {
		this.activity = activity1;
	}
	
	final FansActivity activity;
	
	@Override
	public void onSuccess(int what, r<String> response) {
		FansResponse fansResponse = activity.gson.fromJson(response.d(),FansResponse.class);
		// The literal comes first, so a missing return code takes the toast branch instead of
		// throwing.
		if ("1".equals(fansResponse.getReturn_code())) {
			activity.fansList.clear();
			activity.fansList.addAll(fansResponse.getUsers());
			activity.adapter.notifyDataSetChanged();
			}else{
				Toast.makeText(activity.mContext, "网络不给力啊，请稍后再试！",Toast.LENGTH_SHORT).show();
			}

	}

	@Override
	public void onFinish(int what) {

	}

	@Override
	public void onError(int what, String url, Object tag, CharSequence error) {

	}
}
