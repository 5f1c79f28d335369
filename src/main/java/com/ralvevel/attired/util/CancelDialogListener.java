/*
 * Click listener that dismisses the dialog given at construction, whichever view was clicked.
 */
package com.ralvevel.attired.util;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class CancelDialogListener implements OnClickListener {
	private final Dialog dialog;
	CancelDialogListener(Dialog dialog){
		this.dialog = dialog;
	}
	

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
