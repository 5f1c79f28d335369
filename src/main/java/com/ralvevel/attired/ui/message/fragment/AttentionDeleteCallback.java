/*
 * Handles the reply to a delete request for one followed-user message row. On return code "1" it
 * shows a toast, removes the captured row from the fragment's list and refreshes the adapter. It
 * then sends the "attention" broadcast if no unread row remains. Error and finish replies do
 * nothing.
 */
package com.ralvevel.attired.ui.message.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.bean.message.MessageAttentionList;
import com.ralvevel.attired.net.ResponseCallback;

class AttentionDeleteCallback implements ResponseCallback<String> {
	final AttentionFragment fragment;
	private final MessageAttentionList item;

	AttentionDeleteCallback(AttentionFragment attentionFragment, int position) {
		fragment = attentionFragment;
		// The row at `position` when the request was sent; that row is removed wherever it is then.
		this.item = fragment.items.get(position);
	}

	@Override
	public void onSuccess(int what, com.c.a.r<String> result) {
		if (result!=null) {
			BaseResponse response = fragment.gson.fromJson(result.d(), BaseResponse.class);
			if (response.getReturn_code().equals("1")) {
				Toast.makeText(fragment.getActivity(), "关注消息删除成功", Toast.LENGTH_SHORT).show();
				fragment.items.remove(item);
				fragment.adapter.notifyDataSetChanged();
				// Example: remaining isread values [1, 0] leave isShow false. Values [1, 1], or an
				// empty list after the last row is deleted, leave it true, so the broadcast is
				// sent.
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
