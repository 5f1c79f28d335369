/*
 * Undoes the dress menu's dimming: when the popup closes it sets the details window alpha back to
 * 1, matching the 0.5 set by DetailsDressLongClickListener before showing it.
 */
package com.ralvevel.attired.ui.details;

import android.view.WindowManager;
import android.widget.PopupWindow;

class DetailsDressMenuDismissListener implements PopupWindow.OnDismissListener {
	final DetailsDressLongClickListener owner;
	
	DetailsDressMenuDismissListener(final DetailsDressLongClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onDismiss() {
		final WindowManager.LayoutParams params = owner.activity.getWindow().getAttributes();
		params.alpha = 1f;
		owner.activity.getWindow().setAttributes(params);
	}
}
