/*
 * Handles a tap on a follow button, choosing follow or unfollow from the label the button
 * currently shows.
 */
package com.ralvevel.attired.adapter.attention;

import android.view.View;

import com.ralvevel.attired.bean.main.AttentionListInfo;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.views.TextView;

class AttentionClickListener implements View.OnClickListener {
	private final AttentionListInfo info;
	final AttentionAdapter owner;

	AttentionClickListener(AttentionAdapter owner, AttentionListInfo info) {
		this.owner = owner;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		TextView mAttentionText1 = (TextView)v;
		CharSequence text = mAttentionText1.getText();
		// Only an exact match on "关注" sends DO_ATTENTION; any other label, including "已关注", sends
		// CANCEL_ATTENTION for the same user.
		if (text.equals("关注"))
			owner.requestFollow(mAttentionText1,true, info.getUser_id(), Constant.DO_ATTENTION);
		else
			owner.requestFollow(mAttentionText1, true, info.getUser_id(), Constant.CANCEL_ATTENTION);
	}
}
