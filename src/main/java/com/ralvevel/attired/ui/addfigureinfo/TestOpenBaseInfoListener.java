/*
 * Handles clicks by opening AddFigureBaseInfoActivity from TestActivity, passing the activity's
 * figureId under the "figure_id" key, the key FigureSelectCallback also uses for that screen.
 */
package com.ralvevel.attired.ui.addfigureinfo;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.attired.common.ActivityJump;

class TestOpenBaseInfoListener implements View.OnClickListener {
    final TestActivity activity;

    TestOpenBaseInfoListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle b = new Bundle();
        b.putInt("figure_id", activity.figureId);
        ActivityJump.BundleJump(activity.mContext, AddFigureBaseInfoActivity.class, b);
    }
}
