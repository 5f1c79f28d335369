/*
 * Reacts to KeyboardLayout state changes. On state -2 it hides the keyboard, shows the bottom bar,
 * hides the comment input and clears its text, reversing the layout DetailsCommentClickListener
 * sets up. Other states are ignored.
 */
package com.ralvevel.attired.ui.details;

import android.view.View;

import com.ralvevel.attired.views.KeyboardLayout;

class DetailsKeyboardListener implements KeyboardLayout.OnKeyboardStateListener {
	final DetailsActivity activity;
	
	DetailsKeyboardListener(final DetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onKeyboardStateChanged(int state) {
		switch (state) {
		case -2:// 收起输入框，恢复底部栏
			activity.inputMethodManager.hideSoftInputFromWindow(activity.commentInput.getWindowToken(), 0);
			activity.bottomLayout.setVisibility(View.VISIBLE);
    		activity.commentLayout.setVisibility(View.GONE);
    		activity.commentInput.setText("");
		default:
			break;
		}
	}
}
