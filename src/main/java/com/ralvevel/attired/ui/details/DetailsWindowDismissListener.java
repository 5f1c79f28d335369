/*
 * Restores the details window to full opacity when the popup it listens to closes, the same work
 * DetailsDressMenuDismissListener does for the dress menu.
 */
package com.ralvevel.attired.ui.details;

import android.view.WindowManager;
import android.widget.PopupWindow;

class DetailsWindowDismissListener implements PopupWindow.OnDismissListener {
	final DetailsActivity activity;
	
	DetailsWindowDismissListener(final DetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDismiss() {
		final WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		params.alpha = 1f;
		activity.getWindow().setAttributes(params);
	}
}
