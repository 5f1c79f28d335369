/*
 * Connects the adapter's delete tap to AttentionFragment.deleteMessage, reaching the fragment
 * through the list callback that installed this listener.
 */
package com.ralvevel.attired.ui.message.fragment;

import android.view.View;

import com.ralvevel.attired.adapter.message.AttentionAdapter;

class AttentionDeleteListener implements AttentionAdapter.OnDeleteListener {
	final AttentionResponseCallback listener;

	AttentionDeleteListener(AttentionResponseCallback attentionResponseCallback) {
		listener = attentionResponseCallback;
	}

	@Override
	public void onDelete(View view, int position) {
		// position is used as a direct index into items with no header offset, unlike the
		// item-click path, which subtracts one.
		listener.fragment.deleteMessage(listener.fragment.items.get(position).getId(),position);
	}
}
