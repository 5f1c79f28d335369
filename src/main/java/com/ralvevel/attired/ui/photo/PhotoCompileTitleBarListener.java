/*
 * Handles the compile screen's title bar: left goes back, and right submits only when the
 * description is non-empty. The right button is disabled before submit() so repeated taps can't
 * send twice, and CollocationSubmitCallback turns it back on whenever a reply arrives.
 */
package com.ralvevel.attired.ui.photo;

import android.widget.Toast;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.TitleBarView;

class PhotoCompileTitleBarListener implements TitleBarView.OnTitleBarClickListener {

	final PhotoTextCompileActivity activity;

	PhotoCompileTitleBarListener(PhotoTextCompileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTitleBarClick(String button) {
		if (button.equals("left")) {
			ActivityJump.Back(activity.mContext);
		} else if (button.equals("right")) {
			if (StringUtils.isEmpty(activity.contentEdit
					.getText().toString())) {
				Toast.makeText(activity.mContext, "请输入描述内容",
						Toast.LENGTH_SHORT).show();;
			} else {
				activity.titleBar.setRightButtonClickable(false);
				activity.submit();

			}
		}
	}

}
