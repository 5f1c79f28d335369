/*
 * Routes title bar clicks for MainItemActivity. Only a click reported as "left" goes back, through
 * ActivityJump.Back with the activity's mContext; other sides are ignored.
 */
package com.ralvevel.attired.ui.main;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.views.TitleBarView;

class TitleBarBackHandler implements TitleBarView.OnTitleBarClickListener {

    final MainItemActivity activity;

    TitleBarBackHandler(MainItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleBarClick(String where) {
        if (where.equals("left"))
            ActivityJump.Back(activity.mContext);
    }

}
