package com.ralvevel.attired.ui.stylist.user;

import android.view.View;

import com.ralvevel.attired.util.DialogUtils;

/** 点击显示大图 */
class UserDetailsPictureClickListener implements View.OnClickListener {

    final UserDetailsActivity activity;
    private final String url;

    UserDetailsPictureClickListener(UserDetailsActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // The stored address goes straight to showBigBitmap as the image to enlarge.
        DialogUtils.showBigBitmap(activity.mContext, url);
    }
}
