/*
 * Holds one popup action title; the three constructors differ only in how the title is obtained.
 */
package com.ralvevel.attired.bean;

import android.content.Context;

public class TopPopupActionItem {

	/** Action的标题. */
	public String mTitle;

	public TopPopupActionItem(String title) {
		mTitle = title;
	}

	public TopPopupActionItem(Context context, int titleId) {
		// getText yields a CharSequence, so this cast succeeds only when the resource is plain,
		// unstyled text.
		mTitle = (String) context.getResources().getText(titleId);
	}
	
	public TopPopupActionItem(Context context, String title) {
		mTitle = title;
	}

}
