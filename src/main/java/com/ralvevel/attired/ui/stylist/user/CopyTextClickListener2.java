package com.ralvevel.attired.ui.stylist.user;

import android.view.View;

import com.ralvevel.attired.util.DialogUtils;

/** 点击显示大图 */
class CopyTextClickListener2 implements View.OnClickListener {

    final UserDetailsActivity activity;
    private final String text;

    CopyTextClickListener2(UserDetailsActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        // The stored text goes straight to showBigBitmap as the image to enlarge.
        DialogUtils.showBigBitmap(activity.mContext, text);
    }
}
