/*
 * Handles the server's answer on whether the user may enter the stylist area of HomeActivity. The
 * reply in res is parsed with the activity's shared Gson, and its fields are copied into a
 * FigureList. If the flag is set, that figure becomes the user's active figure and the stylist tab
 * is highlighted and shown. Otherwise the figure is kept as a temporary one and the user is sent
 * to a figure setup screen, which one depending on whether isFirst is true.
 */
package com.ralvevel.attired.ui;

import android.os.Bundle;

import com.c.a.r;
import com.c.a.c.f;
import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.find.FigureList;
import com.ralvevel.attired.bean.home.IntoStylistJudgeResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.ui.addfigureinfo.AddFigureBaseInfoActivity;
import com.ralvevel.attired.ui.addfigureinfo.TestActivity;
import com.ralvevel.attired.ui.stylist.user.UserListMainFragment;

class IntoStylistCallback implements ResponseCallback<String> {

    final HomeActivity activity;

    IntoStylistCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, r<String> res) {
        IntoStylistJudgeResponse response = activity.gson.fromJson(res.d(), IntoStylistJudgeResponse.class);
        FigureList figure = new FigureList(response.getId(), response.getModel_icon(), response.getWeight(), response.getHeight(), response.getNickname(), response.getAge(), response.getFigure_type());
        if (response.isFlg()) {
            ConnData.userFigure = figure;
            activity.resetTabs();
            activity.messageIcon.setImageResource(R.drawable.bottom_stylist_moveon);
            activity.messageText.setTextColor(f.a(activity, R.color.color_black_09));
            // Tab index 4 is recorded to match the stylist tab whose icon and text were just
            // highlighted.
            activity.currentTab = 4;
            activity.showFragment(UserListMainFragment.class);
        } else {
            ConnData.userFigureTemp = figure;
            Bundle bundle = new Bundle();
            // Both setup screens receive the figure's id under the key figure_id.
            bundle.putInt("figure_id", response.getId());
            if (response.isFirst()) {
                ActivityJump.BundleJump(activity.mContext, TestActivity.class, bundle);
            } else {
                ActivityJump.BundleJump(activity.mContext, AddFigureBaseInfoActivity.class, bundle);
            }
        }
    }

    /**
     * Errors and completion are ignored, so a failed request changes nothing on screen.
     */
    @Override
    public void onError(int statusCode, String url, Object tag, CharSequence message) {
    }

    @Override
    public void onFinish(int statusCode) {
    }

}
