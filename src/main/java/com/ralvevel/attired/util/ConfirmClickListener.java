/*
 * Closes the given dialog and then reports the fixed string "2" through the callback.
 * showChoiceDialog attaches it to the bottom button of its two-choice dialog.
 */
package com.ralvevel.attired.util;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class ConfirmClickListener implements OnClickListener {
	private final Dialog dialog;
	private final DialogUtils.StringCallback callback;
	
	ConfirmClickListener(Dialog dialog,
			DialogUtils.StringCallback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}
	
	@Override
	public void onClick(View v) {
		// The dialog is dismissed before the callback runs, so the callback always sees it already
		// closed.
		dialog.dismiss();
		// 接口回调，返回选中的第二项
		callback.onSelected("2");
	}
}
