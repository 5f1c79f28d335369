/*
 * Click listener that closes the introduction dialog of the RegisterActivity it holds, calling
 * dismiss on introDialog for each click.
 */
package com.ralvevel.attired.ui.register;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 关闭介绍dialog
 */
class DismissDialogListener implements OnClickListener {

	final RegisterActivity activity;

	DismissDialogListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.introDialog.dismiss();
	}
}
