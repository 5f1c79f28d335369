/*
 * Turns a tap on a comment into reply mode: it stores whom to reply to and the "回复<nickname>:"
 * prefix in DetailsActivity's shared fields, then swaps the bottom bar for the comment input and
 * raises the keyboard.
 */
package com.ralvevel.attired.ui.details;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

class DetailsCommentClickListener implements AdapterView.OnItemClickListener {
	final DetailsActivity activity;
	
	DetailsCommentClickListener(final DetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1,
			int position, long arg3) {
		activity.replying = true;
		activity.replyUserId = activity.comments.get(position).getComment_user();
		activity.replyPrefix = "回复"+activity.comments.get(position).getComment_nickname()+":";
		activity.commentInput.setHint(activity.replyPrefix);
		// Focus goes to the input before the keyboard is shown, so typing lands there.
		activity.commentInput.requestFocus();
		// The bottom bar is made INVISIBLE, not GONE, so it keeps its space in the layout while
		// the input layout is shown over it.
		activity.bottomLayout.setVisibility(View.INVISIBLE);
		activity.commentLayout.setVisibility(View.VISIBLE);
		activity.inputMethodManager.showSoftInput(activity.commentInput, InputMethodManager.SHOW_IMPLICIT);
	}
}
