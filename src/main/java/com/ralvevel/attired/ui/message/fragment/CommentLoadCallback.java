/*
 * Handles the reply to loading the comment list for PinglunFragment. When return_code equals "1"
 * it replaces the fragment's items with the parsed messages, hands them to the adapter and
 * installs a delete listener. That listener reaches the fragment through this callback.
 */
package com.ralvevel.attired.ui.message.fragment;

import com.c.a.r;
import com.ralvevel.attired.bean.message.CommentsResponse;
import com.ralvevel.attired.net.ResponseCallback;

/**
 * 
 * 
 *评论列表回调
 */
class CommentLoadCallback implements ResponseCallback<String> {
	final PinglunFragment fragment;

	CommentLoadCallback(PinglunFragment fragment ) {
		this.fragment=fragment;
	}

	@Override
	public void onSuccess(int requestCode, r<String> response) {
		if (response != null) {
			String jsonData = response.d();
			CommentsResponse commentsResponse = fragment.gson.fromJson(jsonData,
					CommentsResponse.class);
			if (commentsResponse.getReturn_code().equals("1")) {
				// The field is reassigned rather than filled in place, so anything still holding
				// the previous list keeps the old entries.
				fragment.items=commentsResponse.getMessages();
				fragment.adapter.updateData(fragment.items);
				fragment.adapter.setDeleteListener(new CommentListItemListener(this));
			}
		}
	}

	@Override
	public void onError(int requestCode, String msg, Object rspData, CharSequence errorCode) {
	}
	@Override
	public void onFinish(int requestCode) {
		// stopRefresh is called here, outside the success check in onSuccess.
		fragment.listView.stopRefresh();
	}
}
