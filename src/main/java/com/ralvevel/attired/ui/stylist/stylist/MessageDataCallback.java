/*
 * Turns the message-list response into the fragment's list. onSuccess parses the body with the
 * fragment's Gson into StylistMessageListResponse, stores the messages in fragment.messages and
 * pushes them to the adapter. onFinish ends the list's refresh and load-more indicators through
 * stopLoading. It reads and writes MessageFragment's package-private fields directly.
 */
package com.ralvevel.attired.ui.stylist.stylist;

import com.c.a.r;
import com.ralvevel.attired.bean.stylist.StylistMessageList;
import com.ralvevel.attired.bean.stylist.StylistMessageListResponse;
import com.ralvevel.attired.net.ResponseCallback;

import java.util.ArrayList;

class MessageDataCallback implements ResponseCallback<String> {
	final MessageFragment fragment;

	MessageDataCallback(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int index, r<String> response) {
		StylistMessageListResponse jsonResult = fragment.gson.fromJson(response.d(),
				StylistMessageListResponse.class);
		// Only a return code of exactly "1" updates the list; any other code leaves
		// fragment.messages and the adapter as they were.
		if ("1".equals(jsonResult.getReturn_code())) {
			fragment.messages = new ArrayList<StylistMessageList>();
			fragment.messages = jsonResult.getMessages();
			// A null or empty result turns off footer dividers and clears the adapter.
			if (fragment.messages != null && fragment.messages.size() > 0) {
				fragment.listView.setFooterDividersEnabled(true);
				fragment.adapter.notifyDataSetChanged(fragment.messages);
			}else{
				fragment.listView.setFooterDividersEnabled(false);
				fragment.messages = new ArrayList<StylistMessageList>();
				fragment.adapter.notifyDataSetChanged(fragment.messages);
			}
		}
	}

	@Override
	public void onError(int errorCode, String errorMessage, Object rs,
			CharSequence rawErrorMsg) {

	}

	@Override
	public void onFinish(int index) {
		fragment.stopLoading();
	}
}
