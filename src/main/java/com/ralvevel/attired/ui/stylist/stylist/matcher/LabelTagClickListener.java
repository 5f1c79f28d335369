/*
 * Handles a click on one label tag. In select mode it hands the tag to the activity's
 * onLabelClick. Otherwise it treats the group as single choice: it styles the clicked tag as
 * chosen, restyles the other tags as unchosen and stores the id of the matching figure type in the
 * activity's shapeValue.
 */
package com.ralvevel.attired.ui.stylist.stylist.matcher;

import android.view.Gravity;
import android.view.View;

import com.c.a.c.f;
import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.CommonTypeResponse;
import com.ralvevel.attired.util.DensityUtils;
import com.ralvevel.attired.views.LabelFlowLayout;
import com.ralvevel.attired.views.TextView;

/**
 * 标签点击回调
 *
 */
 class LabelTagClickListener implements View.OnClickListener {
    final PushClothesSettingLabelActivity activity;
    private final LabelFlowLayout labelLayout;
    private final TextView tagView;
    /**
     * True sends clicks to the activity's onLabelClick; false runs the single-choice figure
     * handling below.
     */
    private final boolean selectMode;

    LabelTagClickListener(PushClothesSettingLabelActivity activity, boolean selectMode, LabelFlowLayout labelLayout, TextView tagView) {
        this.activity = activity;
        this.selectMode = selectMode;
        this.labelLayout = labelLayout;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        if
                (selectMode) {
            activity.onLabelClick(labelLayout, tagView);
        } else {
            // The clicked tag is styled as chosen before the loop. Padding of 15 dip left and
            // right is set again after each background change, because a new background drawable
            // can replace the view's padding.
            tagView.setBackgroundResource(R.drawable.ws_button_moveon);
            tagView.setTextColor(f.a(activity.mContext, R.color.color_white));
            tagView.setPadding(DensityUtils.dip2px(activity.mContext, 15.0F), 0, DensityUtils.dip2px(activity.mContext, 15.0F), 0);
            tagView.setGravity(Gravity.CENTER);

            // Index i walks activity.figureTypes and labelLayout's children together, so the
            // layout's i-th child must be the tag for the i-th figure type.
            for (int i = 0; i < activity.figureTypes.size(); i++) {
                // A type matches when its name contains the tag text, not only when it equals it.
                // If several types match, the last one's id is kept, and matching positions keep
                // their current style.
                if (((CommonTypeResponse) activity.figureTypes.get(i)).getType().contains(tagView.getText().toString())) {
                    activity.shapeValue = (((CommonTypeResponse) activity.figureTypes.get(i)).getId() + "");
                } else {
                    TextView tempTag = (TextView) labelLayout.getChildAt(i);
                    tempTag.setTextColor(f.a(activity.mContext, R.color.color_black_09));
                    tempTag.setBackgroundResource(R.drawable.ws_button_moveout);
                    tempTag.setPadding(DensityUtils.dip2px(activity.mContext, 15.0F), 0, DensityUtils.dip2px(activity.mContext, 15.0F), 0);
                    tempTag.setGravity(Gravity.CENTER);
                }
            }
        }
    }
}
