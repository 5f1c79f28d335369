/*
 * Reacts to title-bar taps in ClassityListActivity. "left" goes back. "right" dims the window and
 * opens the figure menu below the title bar, and FigureItemClickListener handles the pick.
 */
package com.ralvevel.attired.ui.find;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.views.TitleBarView;

class ClassityTitleBarListener implements TitleBarView.OnTitleBarClickListener {
	final ClassityListActivity activity;

	ClassityTitleBarListener(ClassityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTitleBarClick(String value) {
		if (value.equals("left")) {
			ActivityJump.Back(activity.mContext);
		} else if (value.equals("right")) {
			// A "right" tap while menuWindow is null does nothing.
			if (activity.menuWindow != null) {
				activity.titleBar.setRightBackground(R.drawable.button_delete);
				activity.setWindowAlpha(0.8f);
				activity.menuWindow.showBelow(activity.titleBar, activity.menuAdapter,
						new FigureItemClickListener(this));
			}
		}
	}

}
