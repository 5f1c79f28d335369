/*
 * Closes the hint dialog that PhotoListTitleBarListener shows when fewer than two photos are
 * chosen.
 */
package com.ralvevel.attired.ui.photo;

import android.view.View;

class PhotoListDialogDismissListener implements View.OnClickListener {

	final PhotoListTitleBarListener parent;

	PhotoListDialogDismissListener(PhotoListTitleBarListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.activity.dialog.dismiss();
	}
}
