/*
 * Handles the reply to deleting a notice in NotificationFragment. When return_code equals "1" it
 * shows a toast, removes the captured entry from items and calls notifyDataSetChanged. It
 * broadcasts "notice" only if no remaining entry has isread 0.
 */
package com.ralvevel.attired.ui.message.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.c.a.r;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.bean.message.NoticeList;
import com.ralvevel.attired.net.ResponseCallback;

/**
 * 
 * 
	 *删除通知消息回调
 */
class NoticeDeleteCallback implements ResponseCallback<String> {
	final NotificationFragment fragment;
	private final NoticeList item;

	NoticeDeleteCallback(NotificationFragment fragment, int position) {
		this.fragment=fragment;
		// The entry is captured here so the later removal is by this object, not by a position
		// that may have shifted.
		this.item = fragment.items.get(position);
	}

	@Override
	public void onSuccess(int requestCode, r<String> response) {

		if (response != null) {
			String jsonData = response.d();
			BaseResponse baseResponse = fragment.gson.fromJson(jsonData,
					BaseResponse.class);
			if (baseResponse.getReturn_code().equals("1")) {
				Toast.makeText(fragment.getActivity(), "通知消息删除成功", Toast.LENGTH_SHORT).show();
				fragment.items.remove(item);
				fragment.adapter.notifyDataSetChanged();
				boolean isRead = true;
				// An empty list after deletion leaves isRead true, so the broadcast is sent.
				for (NoticeList msg : fragment.items) {
					if (msg.getIsread() ==0 ) {
						isRead = false;
						break;
					}
				}
				// 全部已读时才通知
				if (isRead) {
					Intent intent = new Intent();
					intent.setAction("notice");
					fragment.getActivity().sendBroadcast(intent);
				}
			}
		}
	}

	@Override
	public void onError(int requestCode, String msg, Object rspData, CharSequence errorCode) { 
		
	}

	@Override
	public void onFinish(int requestCode) {
	}
}
