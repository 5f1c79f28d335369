/*
 * Closes the photo-selection prompt: its click handler dismisses the loadingDialog that
 * PhotoListTitleListener stored on the activity just before showing it.
 */
package com.ralvevel.attired.ui.stylist.photonew;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {

	final PhotoListTitleListener parent;

	DismissDialogListener(PhotoListTitleListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.activity.loadingDialog.dismiss();
	}

}
