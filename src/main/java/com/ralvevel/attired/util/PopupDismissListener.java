/*
 * Click listener that dismisses the ListPopupWindow it holds; ListPopupWindow attaches it to its
 * dismiss icon.
 */
package com.ralvevel.attired.util;

import android.view.View;
import android.view.View.OnClickListener;

class PopupDismissListener implements OnClickListener {
	final ListPopupWindow popup;

	PopupDismissListener(ListPopupWindow listPopupWindow) {
		popup = listPopupWindow;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
}
