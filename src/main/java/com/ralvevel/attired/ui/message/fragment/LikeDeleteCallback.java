/*
 * Handles the reply to deleting one liked-item message. On return code "1" it shows a toast,
 * removes the captured row and passes the list to the adapter through updateData. It then sends
 * the "like" broadcast when no unread row remains. Error and finish replies do nothing.
 */
package com.ralvevel.attired.ui.message.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.bean.message.CommentsList;
import com.ralvevel.attired.net.ResponseCallback;

class LikeDeleteCallback implements ResponseCallback<String> {
	final LikeFragment fragment;
	private final CommentsList item;

	LikeDeleteCallback(LikeFragment likeFragment, int position) {
		fragment = likeFragment;
		// The row at `position` when the delete was sent; that row is removed wherever it is then.
		this.item = fragment.items.get(position);
	}

	@Override
	public void onSuccess(int what, com.c.a.r<String> result) {
		if (result!=null) {
			BaseResponse response = fragment.gson.fromJson(result.d(), BaseResponse.class);
			if (response.getReturn_code().equals("1")) {
				Toast.makeText(fragment.getActivity(), "喜欢消息删除成功", Toast.LENGTH_SHORT).show();
				fragment.items.remove(item);
				// updateData is used here because each list reply swaps `items` for a new list
				// object.
				fragment.adapter.updateData(fragment.items);
				// An empty list leaves isShow true, so deleting the last row also sends the
				// broadcast.
				boolean isShow=true;
				for (CommentsList items : fragment.items) {
					if (items.getIsread()==0) {
						isShow=false;
					}
				}
				
				// broadcast only once no unread item is left
				if (isShow) {
					Intent intent=new Intent();
					intent.setAction("like");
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
