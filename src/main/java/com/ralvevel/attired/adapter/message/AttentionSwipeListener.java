/*
 * Swipe listener attached to each attention row; its open and close callbacks are empty, so a
 * swipe only moves the row itself.
 */
package com.ralvevel.attired.adapter.message;

import com.ralvevel.attired.views.swap.SwipeLayout;
import com.ralvevel.attired.views.swap.SimpleSwipeListener;

class AttentionSwipeListener extends SimpleSwipeListener {

	final AttentionAdapter adapter;
	AttentionSwipeListener(AttentionAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void onOpen(SwipeLayout layout) {
	}
	@Override
	public void onClose(SwipeLayout layout) {
	}
}
