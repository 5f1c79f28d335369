/*
 * Handles the photo list's title bar. Left goes back. Right starts PhotoTextCompileActivity for a
 * result with request code 100, passing the chosen photos under "list" along with figure_id. With
 * fewer than two photos chosen, a one-button dialog appears instead, and its button closes it
 * through PhotoListDialogDismissListener.
 */
package com.ralvevel.attired.ui.photo;

import android.os.Bundle;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.util.DialogUtils;
import com.ralvevel.attired.util.LogUtils;
import com.ralvevel.attired.views.TitleBarView;

import java.io.Serializable;

/**
 * 照片列表 TitleBar按钮的监听器
 *
 */
class PhotoListTitleBarListener implements TitleBarView.OnTitleBarClickListener {

	final PhotoListActivity activity;

	PhotoListTitleBarListener(PhotoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTitleBarClick(String button) {
		if (button.equals("left")) {
			ActivityJump.Back(activity.mContext);
		} else if (button.equals("right")) {
			LogUtils.printDebug("choiceList.size()=>"
					+ activity.choiceList.size());
			// With 0 or 1 photo chosen the dialog is shown; 2 through 10 go on to the compile
			// screen.
			if (activity.choiceList.size() < 2) {
				activity.dialog = DialogUtils.showOneButtonDialog(
						activity.mContext,null,
						activity.getResources().getString(R.string.photo_select_msg),
						new PhotoListDialogDismissListener(this));
				activity.dialog.show();
			} else {

				Bundle photoBundle = new Bundle();
				// The cast means the list object and its ChoosePhotoResponse items must be
				// serializable for the bundle to carry them.
				photoBundle.putSerializable("list",
						(Serializable) activity.choiceList);
				photoBundle.putInt("figure_id", activity.figure_id);
				ActivityJump.JumpForResult(activity,
						PhotoTextCompileActivity.class, photoBundle,
						100);

			}
		}
	}
}
