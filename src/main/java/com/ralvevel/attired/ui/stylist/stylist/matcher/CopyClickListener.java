/*
 * On each click, passes the text captured at construction to DialogUtils.showBigBitmap with the
 * activity's context. The text cannot change after the listener is built.
 */
package com.ralvevel.attired.ui.stylist.stylist.matcher;

import android.view.View;

import com.ralvevel.attired.util.DialogUtils;

class CopyClickListener implements View.OnClickListener {
		
	final CollocationQuestionItemActivity activity;
	private final String text;

	CopyClickListener(CollocationQuestionItemActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}
	
	@Override
	public void onClick(View view) {
		DialogUtils.showBigBitmap(activity.mContext,text);
	}
	
}
