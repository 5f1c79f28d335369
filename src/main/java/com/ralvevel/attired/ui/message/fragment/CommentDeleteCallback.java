/*
 * Handles the server reply to deleting a comment message in PinglunFragment. When the parsed
 * return_code equals "1" it shows a toast, removes the captured entry from the fragment's items,
 * and pushes the list to the adapter with updateData. It then broadcasts the action "pinglun" only
 * if no remaining entry has isread 0.
 */
package com.ralvevel.attired.ui.message.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.c.a.r;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.bean.message.CommentsList;
import com.ralvevel.attired.net.ResponseCallback;

/**
 * 
 * 
	 *删除评论消息回调
 */
class CommentDeleteCallback implements ResponseCallback<String> {
	final PinglunFragment fragment;
	private final CommentsList item;

	CommentDeleteCallback(PinglunFragment fragment, int position) {
		this.fragment=fragment;
		// The entry is captured at construction, so the later removal targets this object even if
		// positions shift before the reply arrives.
		this.item = fragment.items.get(position);
	}

	@Override
	public void onSuccess(int requestCode, r<String> response) {

		if (response != null) {
			String jsonData = response.d();
			BaseResponse baseResponse = fragment.gson.fromJson(jsonData,
					BaseResponse.class);
			if (baseResponse.getReturn_code().equals("1")) {
				Toast.makeText(fragment.getActivity(), "评论消息删除成功", Toast.LENGTH_SHORT).show();
				// Removal is by object, not by index; if the list becomes empty, the scan below
				// finds no unread entry and the broadcast is sent.
				fragment.items.remove(item);
				fragment.adapter.updateData(fragment.items);
				boolean isRead = true;
				for (CommentsList msg : fragment.items) {
					if (msg.getIsread() ==0 ) {
						isRead = false;
						break;
					}
				}
				// 全部已读时才通知
				if (isRead) {
					Intent intent = new Intent();
					intent.setAction("pinglun");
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
