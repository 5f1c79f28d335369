/*
 * On a tap, opens OtherActivity for the row's user unless that user is the logged-in one, and asks
 * the fragment to mark the row read if it is still unread.
 */
package com.ralvevel.attired.ui.message.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.attired.bean.message.MessageAttentionList;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.ui.us.OtherActivity;

class AttentionItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final AttentionFragment fragment;

	AttentionItemClickListener(AttentionFragment attentionFragment) {
		fragment = attentionFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position 0 is the list header
		if (position>0) {
			// user_id is an int here, so it is turned into text before it is compared with
			// ConnData.user_id; tapping your own row skips the jump but can still mark the row
			// read.
			if (!ConnData.user_id.equals(fragment.items.get(position-1).getUser_id()+"")) {
				Bundle bundle=new Bundle();
				bundle.putString("id", fragment.items.get(position-1).getUser_id()+"");
				ActivityJump.BundleJump(fragment.getActivity(), OtherActivity.class, bundle);
			}
			if (fragment.items.get(position-1).getIsread()==0) {
				fragment.markAsRead(fragment.items.get(position-1).getId(), position-1);
			}
		}
	}
}
