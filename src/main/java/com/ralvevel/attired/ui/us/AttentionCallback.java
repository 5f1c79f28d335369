/*
 * Handles the reply to a followed-users request for AttentionActivity. On return code "1" it
 * refills attentionList in place, refreshes the adapter and puts the new count in the title bar.
 * onFinish stops the list's refresh indicator, whatever the outcome.
 */
package com.ralvevel.attired.ui.us;

import com.c.a.r;
import com.ralvevel.attired.bean.us.AttentionResponse;
import com.ralvevel.attired.net.ResponseCallback;

class AttentionCallback implements ResponseCallback<String> {
	AttentionCallback(AttentionActivity activity1) {
		this.activity = activity1;
	}
	final AttentionActivity activity;

	@Override
	public void onSuccess(int what, r<String> response) {
		if (response != null) {
			AttentionResponse attentionResponse = activity.gson.fromJson(
					response.d(), AttentionResponse.class);
			if (attentionResponse.getReturn_code().equals("1")) {
				// Clearing and then adding changes the same list object, so anything else that
				// holds this reference sees the new rows.
				activity.attentionList.clear();
				activity.attentionList.addAll(attentionResponse.getResult());
				activity.adapter.notifyDataSetChanged();
				activity.titleBar.setTitle("关注的("+activity.attentionList.size()+")");
			}
		}

	}

	@Override
	public void onFinish(int what) {
		activity.listView.stopRefresh();
	}

	@Override
	public void onError(int what, String url, Object tag, CharSequence error) {
	}

}
