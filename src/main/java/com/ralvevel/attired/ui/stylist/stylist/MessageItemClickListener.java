/*
 * Opens CollocationQuestionItemActivity for a tapped message, passing its q_id as "id" and its
 * type as "type" in a Bundle.
 */
package com.ralvevel.attired.ui.stylist.stylist;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.ui.stylist.stylist.matcher.CollocationQuestionItemActivity;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
	final MessageFragment fragment;

	MessageItemClickListener(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions are offset by one: position 0 is ignored, and position 3 reads
		// fragment.messages.get(2).
		if (position > 0) {
			Bundle bundle = new Bundle();
			bundle.putInt("id", fragment.messages.get(position - 1).getQ_id());
			bundle.putInt("type", fragment.messages.get(position - 1).getType());
			ActivityJump.BundleJump(fragment.getActivity(), CollocationQuestionItemActivity.class, bundle);
		}

	}
}
