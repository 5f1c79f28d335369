/*
 * Opens another user's profile from a notice row's avatar and reports that notice as read.
 */
package com.ralvevel.attired.adapter.message;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.ui.us.OtherActivity;

class NoticeItemClickListener implements View.OnClickListener {

	final NoticeAdapter adapter;
	private final int position;

	NoticeItemClickListener(NoticeAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Ids are compared as strings. Tapping one's own avatar does nothing; for any other user
		// OtherActivity opens with the user id under key id.
		if (!ConnData.user_id.equals(adapter.items.get(position).getUser_id()+"")) {
			Bundle bundle = new Bundle();
			bundle.putString("id", adapter.items.get(position).getUser_id() + "");
			ActivityJump.BundleJump(adapter.context, OtherActivity.class, bundle);
			// The item's collocation id is the value markRead sends as id.
			adapter.markRead(adapter.items.get(position).getCollocation_id(), position);
		}
	}
}
