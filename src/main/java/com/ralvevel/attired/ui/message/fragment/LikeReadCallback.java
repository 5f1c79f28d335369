/*
 * Handles the reply to marking a like message read in LikeFragment. When return_code equals "1" it
 * sets the captured entry's isread to 1 and calls notifyDataSetChanged. It broadcasts "like" only
 * if no entry in the fragment's items still has isread 0.
 */
package com.ralvevel.attired.ui.message.fragment;

import android.content.Intent;

import com.c.a.r;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.bean.message.CommentsList;
import com.ralvevel.attired.net.ResponseCallback;

/**
 * 点赞标为已读
 *
 */
class LikeReadCallback implements ResponseCallback<String> {
	final LikeFragment fragment;
	private final CommentsList item;
	LikeReadCallback(LikeFragment fragment, int position) {
		this.fragment=fragment;
		// The entry is taken at construction, so later list changes don't alter which entry is
		// marked.
		this.item = fragment.items.get(position);
	}

	@Override
	public void onSuccess(int requestCode, r<String> response) {
		if (response != null) {
			String jsonData = response.d();
			BaseResponse baseResponse = fragment.gson.fromJson(jsonData,BaseResponse.class);
			if(baseResponse.getReturn_code().equals("1")) {
				item.setIsread(1);
				// The entry was changed in place, so a notify is used here instead of passing a
				// new list.
				fragment.adapter.notifyDataSetChanged();
				boolean isRead = true;
				for (CommentsList msg : fragment.items) {
					// For example, isread values 0,1 break at the first entry, so no broadcast is
					// sent.
					if (msg.getIsread() ==0 ) {
						isRead = false;
						break;
					}
				}
				// 全部已读时才通知
				if (isRead) {
					Intent intent = new Intent();
					intent.setAction("like");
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
