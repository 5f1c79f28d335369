/*
 * Forwards a delete tap from the notice adapter to NotificationFragment.deleteMessage.
 */
package com.ralvevel.attired.ui.message.fragment;

import android.view.View;

import com.ralvevel.attired.adapter.message.NoticeAdapter.NoticeDeleteListener;

class NoticeListItemListener implements NoticeDeleteListener {
	final NoticeLoadCallback parent;
	NoticeListItemListener(NoticeLoadCallback noticeLoadCallback) {
		parent=noticeLoadCallback;
	}
	@Override
	public void onDelete(View view,int position) {
		// Notices pass their id, not a collocation_id, and position is used as the index without
		// offset.
		parent.fragment.deleteMessage(parent.fragment.items.get(position).getId(), position);
	}
}
