/*
 * Handles the reply to a comment deletion. The comment object is captured when the callback is
 * built, so a success removes that object from DetailsActivity.comments even if positions shifted
 * while the request was in flight.
 */
package com.ralvevel.attired.ui.details;

import android.widget.Toast;

import com.c.a.r;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.bean.details.CommentsList;
import com.ralvevel.attired.net.ResponseCallback;

class DetailsCommentDeleteCallback implements ResponseCallback<String> {
	final DetailsActivity activity;
	/**
	 * The comment at `position` when the delete was requested.
	 */
	private final CommentsList comment;
	
	DetailsCommentDeleteCallback(final DetailsActivity activity, final int position) {
		this.activity = activity;
		// The position must be valid in comments at construction, or get throws
		// IndexOutOfBoundsException.
		this.comment = activity.comments.get(position);
	}
	
	@Override
	public void onSuccess(int resourceId, r<String> response) {
		if (response != null) {
			final BaseResponse res = activity.gson.fromJson(response.d(), BaseResponse.class);
			// A return code other than "1" leaves the list and adapter untouched.
			if (res.getReturn_code().equals("1")) {
				Toast.makeText(activity.mContext, "评论删除成功", Toast.LENGTH_SHORT).show();
				// Removes the comment asked for, then refreshes the adapter so the list matches `comments`.
				activity.comments.remove(comment);
				activity.commentAdapter.notifyDataSetChanged();
			}
		}
	}
	
	@Override
	public void onError(int resourceId, String url, Object param, CharSequence reason) {}
	
	@Override
	public void onFinish(int resourceId) {}
}
