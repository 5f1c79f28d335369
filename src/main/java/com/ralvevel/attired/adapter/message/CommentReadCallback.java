/*
 * Receives the reply to a comment read report and, on success, marks the tapped item read and
 * redraws the list.
 */
package com.ralvevel.attired.adapter.message;

import com.c.a.r;
import com.google.gson.Gson;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.bean.message.CommentsList;
import com.ralvevel.attired.net.ResponseCallback;

class CommentReadCallback implements ResponseCallback<String> {

	final CommentAdapter adapter;
	private final CommentsList item;

	CommentReadCallback(CommentAdapter adapter, int position) {
		this.adapter = adapter;
		// The item is looked up when the request is sent, so the position must be valid at that
		// moment.
		this.item = adapter.items.get(position);
	}

	@Override
	public void onSuccess(int requestCode, r<String> response) {
		Gson gson = new Gson();
		// The response's d() value is parsed as a BaseResponse, and only return code 1 counts as
		// success.
		if (gson.fromJson(response.d(), BaseResponse.class).getReturn_code().equals("1")) {
			// The item read is the one tapped, wherever the list has moved it since.
			item.setIsread(1);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFinish(int requestCode) {

	}

	/**
	 * A failed request changes nothing, so the unread dot stays.
	 */
	@Override
	public void onError(int requestCode, String errorType, Object error, CharSequence info) {

	}
}
