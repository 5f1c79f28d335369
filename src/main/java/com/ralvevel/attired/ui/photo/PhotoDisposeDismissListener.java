/*
 * A click listener that closes the activity's alertDialog, which must already exist when the click
 * happens.
 */
package com.ralvevel.attired.ui.photo;

import android.view.View;

/**
 * 关闭对话框的监听器
 */
class PhotoDisposeDismissListener implements View.OnClickListener {

	final PhotoDisposeActivity activity;

	PhotoDisposeDismissListener(PhotoDisposeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.alertDialog.dismiss();
	}
}
