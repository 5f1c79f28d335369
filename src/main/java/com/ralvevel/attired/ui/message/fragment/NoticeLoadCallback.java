/*
 * Handles the reply to loading the notice list for NotificationFragment. When return_code equals
 * "1" it refills the fragment's items, notifies the adapter and installs a delete listener. That
 * listener reaches the fragment through this callback.
 */
package com.ralvevel.attired.ui.message.fragment;

import com.c.a.r;
import com.ralvevel.attired.bean.message.NoticeResponse;
import com.ralvevel.attired.net.ResponseCallback;

/**
 * 
 * 
 *通知列表回调
 */
class NoticeLoadCallback implements ResponseCallback<String> {
	final NotificationFragment fragment;

	NoticeLoadCallback(NotificationFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onSuccess(int requestCode, r<String> response) {
		if (response != null) {
			String jsonData = response.d();
			NoticeResponse msgResponse = fragment.gson.fromJson(jsonData,
					NoticeResponse.class);
			if (msgResponse.getReturn_code().equals("1")) {
				// Clearing and then adding keeps the same list object in the fragment, unlike the
				// comment and request loads, which reassign items.
				fragment.items.clear();
				fragment.items.addAll(msgResponse.getMessages());
				fragment.adapter.notifyDataSetChanged();
				fragment.adapter.setDeleteListener(new NoticeListItemListener(this));
			}
		}
	}

	@Override
	public void onError(int requestCode, String msg, Object rspData, CharSequence errorCode) {
	}
	@Override
	public void onFinish(int requestCode) {
		// Stops the list's refresh when the request finishes, outside the success check.
		fragment.listView.stopRefresh();
	}
}
