/*
 * Sets the PerfectFigureActivity window's alpha back to 1.0 whenever a popup using this listener
 * is dismissed, so the window is drawn fully opaque again.
 */
package com.ralvevel.attired.ui.us;

import android.view.WindowManager;
import android.widget.PopupWindow;

class DismissAlphaResetListener implements PopupWindow.OnDismissListener {

	final PerfectFigureActivity activity;
			
	DismissAlphaResetListener(PerfectFigureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
      	layoutParams.alpha = 1.0f;
      	activity.getWindow().setAttributes(layoutParams);
	}

}
