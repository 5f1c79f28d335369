/*
 * Handles the photo list's title bar. "left" goes back. "right" either warns that nothing is
 * selected or packs the selection into a Bundle and replaces this screen with the next question
 * screen. headImagePath decides which list counts as the head pictures, and nextQuestion picks
 * between DressQuestionNextActivity and DressQuestionActivity. UploadPhotoCallback builds the same
 * Bundle when a single-photo pick completes.
 */
package com.ralvevel.attired.ui.stylist.photonew;

import android.os.Bundle;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.util.DialogUtils;
import com.ralvevel.attired.util.LogUtils;
import com.ralvevel.attired.views.TitleBarView;

import java.io.Serializable;

class PhotoListTitleListener implements TitleBarView.OnTitleBarClickListener {

	final DressPhotoListActivity activity;

	PhotoListTitleListener(DressPhotoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTitleBarClick(String id) {
		if (id.equals("left")) {
			ActivityJump.Back(activity.mContext);
		} else if (id.equals("right")) {
			LogUtils.printDebug("choiceList.size()=>" + activity.choicePhotos.size());
			if (activity.choicePhotos.size() < 1) {
				// The dialog is stored on the activity so that DismissDialogListener, which is
				// given this listener, can reach it and close it.
				activity.loadingDialog = DialogUtils.showOneButtonDialog(activity.mContext, null, activity.getResources().getString(R.string.photo_select_msg), new DismissDialogListener(
						this));
				activity.loadingDialog.show();
			} else {
				Bundle bundle = new Bundle();
				// With headImagePath set, the current choices go out as pictureHeadList and
				// headPhotos go out as pictureList; otherwise the two roles are swapped. The two
				// path lists are sent under the same keys either way.
				if (activity.headImagePath != null) {
					bundle.putSerializable("pictureHeadList", (Serializable) activity.choicePhotos);
					bundle.putSerializable("pictureList", (Serializable) activity.headPhotos);
					bundle.putSerializable("pictureListPath", (Serializable) activity.photoPaths);
					bundle.putSerializable("headerList", (Serializable) activity.headerPaths);
				} else {
					bundle.putSerializable("pictureHeadList", (Serializable) activity.headPhotos);
					bundle.putSerializable("pictureList", (Serializable) activity.choicePhotos);
					bundle.putSerializable("pictureListPath", (Serializable) activity.photoPaths);
					bundle.putSerializable("headerList", (Serializable) activity.headerPaths);
				}
				bundle.putString("intentType", "havePicture");
				if (activity.nextQuestion != null) {
					ActivityJump.JumpNoBackOneActivity(activity, DressQuestionNextActivity.class, bundle);
				} else {
					ActivityJump.JumpNoBackOneActivity(activity, DressQuestionActivity.class, bundle);
				}
			}
		}
	}
}
