/*
 * When a popup in Double11DetailsActivity is dismissed, this sets the window's alpha back to 1,
 * undoing any dimming applied while the popup was open.
 */
package com.ralvevel.attired.ui.find;

import android.view.WindowManager;
import android.widget.PopupWindow;

class Double11PopupDismissListener implements
		PopupWindow.OnDismissListener {
	final Double11DetailsActivity activity;

	Double11PopupDismissListener(Double11DetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		// Restore the window's full opacity
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 1f;
		// Changing the attributes object alone has no effect until setAttributes applies it to the
		// window.
		activity.getWindow().setAttributes(lp);
	}
}
