/*
 * Shows an edit/delete menu when the collocation's author long-presses a dress. The window is
 * dimmed to half alpha while the SelectPopupWindow is up. DetailsDressMenuListener acts on the
 * chosen entry, and DetailsDressMenuDismissListener restores full alpha when the popup closes, so
 * the dim and its undo live in separate classes.
 */
package com.ralvevel.attired.ui.details;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.util.SelectPopupWindow;

class DetailsDressLongClickListener implements
		AdapterView.OnItemLongClickListener {
	final DetailsActivity activity;
	
	DetailsDressLongClickListener(final DetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onItemLongClick(final AdapterView<?> arg0, final View arg1,
			final int position, final long arg3) {
		// Only the author of the collocation gets the menu. `detailsResponse` must be set, and
		// ConnData.user_id must parse as an int.
		if (activity.detailsResponse.getAid() == Integer.parseInt(ConnData.user_id)) {// 如果是自己的搭配，则可以编辑或删除
    		final String[] strings = new String[]{"编辑", "删除"};
    		// The alpha change only takes effect once the changed params are passed back through
    		// setAttributes.
    		final WindowManager.LayoutParams params = activity.getWindow().getAttributes();
    		params.alpha = 0.5f;
    		activity.getWindow().setAttributes(params);
    		SelectPopupWindow popupWindow = new SelectPopupWindow(activity.mContext, strings, true, null);
    		popupWindow.setListener(new DetailsDressMenuListener(this, position));
    		popupWindow.showAtLocation(activity.getWindow().getDecorView().getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    		// Without this listener the window would stay at 0.5 alpha after the menu closes.
    		popupWindow.setOnDismissListener(new DetailsDressMenuDismissListener(this));
    		return true;
    	}
		return false;
	}
}
