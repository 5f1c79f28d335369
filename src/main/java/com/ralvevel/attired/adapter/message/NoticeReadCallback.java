package com.ralvevel.attired.adapter.message;

import com.c.a.r;
import com.google.gson.Gson;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.net.ResponseCallback;

class NoticeReadCallback implements ResponseCallback<String> {

	final NoticeAdapter adapter;
	private final int position;

	NoticeReadCallback(NoticeAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onSuccess(int requestCode, r<String> response) {
		// A null response is ignored. Otherwise only a return_code of "1" marks the item read and
		// redraws the list.
		if (null != response) {
			Gson gson = new Gson();
			if (gson.fromJson(response.d(), BaseResponse.class).getReturn_code().equals("1")) {
				// The position indexes items as they stand when the answer arrives. Errors leave
				// the item unread.
				adapter.items.get(position).setIsread(1);
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onFinish(int i) {

	}

	@Override
	public void onError(int i, String s, Object o, CharSequence charSequence) {

	}
}
