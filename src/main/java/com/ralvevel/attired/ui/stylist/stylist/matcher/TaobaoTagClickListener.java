/*
 * Binds one label tag view to the activity's toggleLabel, so each tag gets its own listener that
 * holds the view to toggle. The clicked view argument is not used.
 */
package com.ralvevel.attired.ui.stylist.stylist.matcher;

import android.view.View;

import com.ralvevel.attired.views.TextView;

/**
 * 淘宝页面标签点击回调
 *
 */
 class TaobaoTagClickListener implements View.OnClickListener {
    final FindClothes_OnTaobaoActivity activity;
    private final TextView tagView;

    TaobaoTagClickListener(FindClothes_OnTaobaoActivity activity, TextView tagView) {
        this.activity = activity;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        activity.toggleLabel(tagView);
    }
}
