/*
 * Takes the followed-user list reply. On return code "1" it refills `items` in place, refreshes
 * the adapter and installs the delete listener. onFinish stops the pull-to-refresh indicator.
 */
package com.ralvevel.attired.ui.message.fragment;

import com.ralvevel.attired.bean.message.MessageAttentionResponse;
import com.ralvevel.attired.net.ResponseCallback;

class AttentionResponseCallback implements ResponseCallback<String> {
	final AttentionFragment fragment;

	AttentionResponseCallback(AttentionFragment attentionFragment) {
		fragment = attentionFragment;
	}

	@Override
	public void onSuccess(int what, com.c.a.r<String> result) {
		if (result!=null) {
			MessageAttentionResponse response = fragment.gson.fromJson(result.d(), MessageAttentionResponse.class);
			if (response.getReturn_code().equals("1")) {
				// Clear plus addAll keeps the list object that initViews gave the adapter.
				fragment.items.clear();
				fragment.items.addAll(response.getAttList());
				fragment.adapter.notifyDataSetChanged();
				// Set again after each successful load; the listener reaches the fragment through
				// this callback.
				fragment.adapter.setDeleteListener(new AttentionDeleteListener(this));
			}
		}
	}

	@Override
	public void onError(int what, String message, Object extra, CharSequence detail) {
		
	}

	@Override
	public void onFinish(int what) {
		fragment.listView.stopRefresh();
	}
}
