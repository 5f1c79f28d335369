/*
 * Title bar handler for the screen shown after a recommendation succeeds. Only the left button
 * acts, going back; any other type is ignored.
 */
package com.ralvevel.attired.ui.stylist.stylist.matcher;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.views.TitleBarView;

/**
 * 时尚顾问推荐后返回按钮
 *
 */
 class PushSuccessTitleListener implements TitleBarView.OnTitleBarClickListener {
    final PushClothesSuccessActivity activity;

    PushSuccessTitleListener(PushClothesSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleBarClick(String type) {
        if (type.equals("left")) {
            ActivityJump.Back(activity.mContext);
        }
    }
}
