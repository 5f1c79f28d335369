/*
 * Handles title-bar taps on the second question screen. "left" goes back. "right" calls
 * submitFigurePic only when there is at least one face photo and at least one full-body photo.
 * Faces are checked first, so a user missing both sees the face prompt.
 */
package com.ralvevel.attired.ui.stylist.photonew;

import android.widget.Toast;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.views.TitleBarView;

class NextStepTitleListener implements TitleBarView.OnTitleBarClickListener {

	final DressQuestionNextActivity activity;

	NextStepTitleListener(DressQuestionNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTitleBarClick(String id) {
		if (id.equals("left")) {
			ActivityJump.Back(activity.mContext);
		} else if (id.equals("right")) {
			if (activity.facePaths != null && activity.facePaths.size() != 0) {
				if (activity.bodyPaths == null || activity.bodyPaths.size() < 1) {
					Toast.makeText(activity.mContext, "请上传张全身照", Toast.LENGTH_SHORT).show();
				} else {
					activity.submitFigurePic();
				}
			} else {
				Toast.makeText(activity.mContext, "请上传面部照片", Toast.LENGTH_SHORT).show();
			}

		}
	}
}
