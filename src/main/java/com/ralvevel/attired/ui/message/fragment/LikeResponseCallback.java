/*
 * Takes the liked-item list reply. On return code "1" it swaps the fragment's list for the reply's
 * list, hands that list to the adapter and installs the delete listener. onFinish stops the
 * refresh indicator.
 */
package com.ralvevel.attired.ui.message.fragment;

import com.ralvevel.attired.bean.message.CommentsResponse;
import com.ralvevel.attired.net.ResponseCallback;

class LikeResponseCallback implements ResponseCallback<String> {
	final LikeFragment fragment;

	LikeResponseCallback(LikeFragment likeFragment) {
		fragment = likeFragment;
	}

	@Override
	public void onSuccess(int what, com.c.a.r<String> result) {
		if (result!=null) {
			CommentsResponse response = fragment.gson.fromJson(result.d(), CommentsResponse.class);
			if (response.getReturn_code().equals("1")) {
				// A new list is assigned rather than the old one refilled, so updateData is needed
				// for the adapter to see it.
				fragment.items=response.getMessages();
				fragment.adapter.updateData(fragment.items);
				fragment.adapter.setDeleteListener(new LikeDeleteListener(this));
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
