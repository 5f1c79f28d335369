/*
 * Forwards any click on the view it is attached to to Money0Activity.share().
 */
package com.ralvevel.attired.ui.find;

import android.view.View;

class Money0ClickListener implements View.OnClickListener {
	final Money0Activity activity;

	Money0ClickListener(Money0Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.share();
	}
}
