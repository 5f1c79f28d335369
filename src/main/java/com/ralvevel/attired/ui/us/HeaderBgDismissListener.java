/*
 * Restores full window opacity when the header-background chooser popup closes, undoing the 0.5
 * dimming that UsHomeFragment.onClick applies when it opens it.
 */
package com.ralvevel.attired.ui.us;

import android.view.WindowManager;
import android.widget.PopupWindow;

class HeaderBgDismissListener implements PopupWindow.OnDismissListener{

	final UsHomeFragment fragment;
	
	HeaderBgDismissListener(UsHomeFragment fragement){
		this.fragment = fragement;
	}
	
	@Override
	public void onDismiss() {
		WindowManager.LayoutParams lp = fragment.getActivity().getWindow()
				.getAttributes();
		lp.alpha = 1f;
		fragment.getActivity().getWindow().setAttributes(lp);
	}

}
