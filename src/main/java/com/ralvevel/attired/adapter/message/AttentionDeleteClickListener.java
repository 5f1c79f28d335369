/*
 * Handles the delete button of one attention row: it closes the row's swipe layout, then passes
 * the tapped view and the row position captured at creation to the adapter's delete listener.
 */
package com.ralvevel.attired.adapter.message;

import android.view.View;

import com.ralvevel.attired.views.swap.SwipeLayout;

class AttentionDeleteClickListener implements View.OnClickListener{

	final AttentionAdapter adapter;
	private final SwipeLayout swipeLayout;
	private final int position;

	AttentionDeleteClickListener(AttentionAdapter adapter, SwipeLayout swipeLayout, int position) {
		this.adapter = adapter;
		this.swipeLayout = swipeLayout;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		swipeLayout.close();
		adapter.deleteListener.onDelete(v, position);
	}
}
