/*
 * Handles the reply to a mark-as-read request for one followed-user row. On return code "1" it
 * sets the captured row's isread to 1, refreshes the adapter and sends the "attention" broadcast
 * once no row has isread 0. Error and finish replies do nothing.
 */
package com.ralvevel.attired.ui.message.fragment;

import android.content.Intent;

import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.bean.message.MessageAttentionList;
import com.ralvevel.attired.net.ResponseCallback;

class AttentionReadCallback implements ResponseCallback<String> {
	final AttentionFragment fragment;
	private final MessageAttentionList item;

	AttentionReadCallback(AttentionFragment attentionFragment, int position) {
		fragment = attentionFragment;
		// position arrives from the click listener with the header offset already removed.
		this.item = fragment.items.get(position);
	}

	@Override
	public void onSuccess(int what, com.c.a.r<String> result) {
		if (result!=null) {
			BaseResponse response = fragment.gson.fromJson(result.d(), BaseResponse.class);
			if (response.getReturn_code().equals("1")) {
				// Updated locally instead of reloading; the item is the row tapped, wherever it is now.
				item.setIsread(1);
				fragment.adapter.notifyDataSetChanged();
				// Example: rows [0, 0] with one marked become [1, 0], so isShow stays false;
				// marking the second row then sends the broadcast.
				boolean isShow=true;
				for (MessageAttentionList items : fragment.items) {
					if (items.getIsread()==0) {
						isShow=false;
					}
				}
				
				// broadcast only once no unread item is left
				if (isShow) {
					Intent intent=new Intent();
					intent.setAction("attention");
					fragment.getActivity().sendBroadcast(intent);
				}
			}
		}
	}

	@Override
	public void onError(int what, String message, Object extra, CharSequence detail) {
		
	}

	@Override
	public void onFinish(int what) {
		
	}
}
