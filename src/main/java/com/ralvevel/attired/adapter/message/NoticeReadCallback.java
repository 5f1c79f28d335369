/*
 * Receives the reply to a notice read report and, on success, marks the tapped notice read and
 * redraws the list.
 */
package com.ralvevel.attired.adapter.message;

import com.c.a.r;
import com.google.gson.Gson;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.bean.message.NoticeList;
import com.ralvevel.attired.net.ResponseCallback;

class NoticeReadCallback implements ResponseCallback<String> {

	final NoticeAdapter adapter;
	private final NoticeList item;

	NoticeReadCallback(NoticeAdapter adapter, int position) {
		this.adapter = adapter;
		// Looked up when the request is sent, so the position must be valid at that moment.
		this.item = adapter.items.get(position);
	}

	@Override
	public void onSuccess(int requestCode, r<String> response) {
		// A null response is ignored. Otherwise d() is parsed as a BaseResponse, and only return
		// code 1 counts as success.
		if (null != response) {
			Gson gson = new Gson();
			if (gson.fromJson(response.d(), BaseResponse.class).getReturn_code().equals("1")) {
				// The item read is the one tapped, wherever the list has moved it since. Errors
				// leave it unread.
				item.setIsread(1);
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onFinish(int i) {

	}

	/**
	 * A failed request changes nothing, so the unread dot stays.
	 */
	@Override
	public void onError(int i, String s, Object o, CharSequence charSequence) {

	}
}
