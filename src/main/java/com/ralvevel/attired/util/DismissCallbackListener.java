/*
 * Click listener that dismisses its dialog and then reports the fixed string "1" to the
 * StringCallback. The dismissal happens before the callback runs.
 */
package com.ralvevel.attired.util;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class DismissCallbackListener implements OnClickListener{
	private final Dialog dialog;
	private final DialogUtils.StringCallback callback;
	DismissCallbackListener(Dialog dialog, DialogUtils.StringCallback callback){
		this.dialog = dialog;
		this.callback = callback;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		callback.onSelected("1");
	}
	
}
