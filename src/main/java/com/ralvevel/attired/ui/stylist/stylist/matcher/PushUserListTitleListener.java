/*
 * Title bar handler for the user list screen: left goes back, and right submits the recommendation
 * through the activity's addRecommended.
 */
package com.ralvevel.attired.ui.stylist.stylist.matcher;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.views.TitleBarView;

/**
 * 时尚顾问推荐的用户列表
 *
 */
 class PushUserListTitleListener implements TitleBarView.OnTitleBarClickListener{
    final PushUserListActivity activity;

    PushUserListTitleListener(PushUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleBarClick(String type) {
        if (type.equals("left")) {
            ActivityJump.Back(activity.mContext);
        } else if (type.equals("right")) {
            // Disabling the button before the request starts stops repeat submits;
            // PushResultCallback.onFinish enables it again.
            activity.titleBar.setRightButtonClickable(false);
            activity.addRecommended();
        }
    }
}
