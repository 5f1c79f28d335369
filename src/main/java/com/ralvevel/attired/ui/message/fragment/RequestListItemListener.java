/*
 * Forwards a delete tap from the comment adapter to RequestDetailsFragment.deleteMessage with the
 * entry's collocation_id.
 */
package com.ralvevel.attired.ui.message.fragment;

import android.view.View;

import com.ralvevel.attired.adapter.message.CommentAdapter.CommentDeleteListener;

class RequestListItemListener implements CommentDeleteListener {
	final RequestLoadCallback parent;
	RequestListItemListener(RequestLoadCallback parent) {
		this.parent=parent;
	}
	@Override
	public void onDelete(View view, int position) {
		// Position indexes items directly, with no minus-one offset as in the click listener.
		parent.fragment.deleteMessage(parent.fragment.items.get(position).getCollocation_id(), position);
	}
}
