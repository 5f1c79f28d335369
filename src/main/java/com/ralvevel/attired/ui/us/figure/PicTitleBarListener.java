/*
 * Handles the picture screen's title bar: left goes back, and right checks first for a face
 * picture path and then for at least one body picture, showing a toast for the first one missing.
 */
package com.ralvevel.attired.ui.us.figure;

import android.widget.Toast;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.TitleBarView;

class PicTitleBarListener implements TitleBarView.OnTitleBarClickListener {
    final ChangePicActivity activity;

    PicTitleBarListener(ChangePicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleBarClick(String position) {
        if (position.equals("left")) {
            ActivityJump.Back(activity.mContext);
        } else if (position.equals("right")) {
            if (StringUtils.isEmpty(activity.headerPicPath)) {
                Toast.makeText(activity.mContext, "请上传面部照片", Toast.LENGTH_SHORT).show();
            } else if (activity.userImages == null || activity.userImages.size() < 1) {
                Toast.makeText(activity.mContext, "请上传全身照", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
