/*
 * Dismisses the stored dialog on any click, regardless of which view fired it.
 */
package com.ralvevel.attired.util;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class DismissDialogListener implements OnClickListener{

	private final Dialog dialog;
	
	DismissDialogListener(Dialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
