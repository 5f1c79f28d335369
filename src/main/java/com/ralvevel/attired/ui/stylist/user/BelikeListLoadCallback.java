/*
 * Handles the like-list response. On return code "1" it replaces the activity's like list, shows
 * the like section with its count and builds the grid. The refresh flag, fixed at construction,
 * decides whether the discussion list is requested next, so the page load can chain both requests
 * while other callers update only the likes.
 */
package com.ralvevel.attired.ui.stylist.user;

import android.view.View;

import com.c.a.r;
import com.ralvevel.attired.bean.stylist.UserSelectDetailsBelikeResponse;
import com.ralvevel.attired.net.ResponseCallback;

/** 喜欢列表回调 */
class BelikeListLoadCallback implements ResponseCallback<String> {

    final UserDetailsActivity activity;
    private final boolean refresh;

    BelikeListLoadCallback(UserDetailsActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(int what, r<String> response) {
        UserSelectDetailsBelikeResponse belikeList = activity.gson.fromJson(response.d(),
                UserSelectDetailsBelikeResponse.class);
        if (belikeList.getReturn_code().equals("1")) {
            // 获取喜欢列表
            activity.belikeList.clear();
            activity.belikeList = belikeList.getBelikes();
            // An empty list leaves the like section's visibility, count text and grid untouched.
            if (activity.belikeList.size() > 0) {
                // 设置喜欢
                activity.likeAllLayout.setVisibility(View.VISIBLE);
                // The count is the list size, e.g. 3 entries show "3人喜欢".
                activity.likeCount.setText(activity.belikeList.size() + "人喜欢");
                // 喜欢列表
                activity.setupBelikeGrid();
            }
            // The discussion list is requested from here only after the like list returns code
            // "1"; another code or an error never triggers it.
            if (refresh) {
                activity.loadDiscussList();
            }
        }
    }

    @Override
    public void onError(int what, String msg, Object data, CharSequence textRes) {
        // 错误状态
    }

    @Override
    public void onFinish(int which) {}
}
