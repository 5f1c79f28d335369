/*
 * Handles clicks by going back from TestActivity through ActivityJump.Back with the activity's
 * mContext.
 */
package com.ralvevel.attired.ui.addfigureinfo;

import android.view.View;

import com.ralvevel.attired.common.ActivityJump;

class TestBackClickListener implements View.OnClickListener {
    final TestActivity activity;

    TestBackClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityJump.Back(activity.mContext);
    }
}
