/*
 * Click handler that closes the dialog it was built with; the clicked view is ignored.
 */
package com.ralvevel.attired.util;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class CloseDialogListener implements OnClickListener {
	private final Dialog dialog;
	
	CloseDialogListener(Dialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
