/*
 * Takes the discussion-list response and, on return code "1", swaps in the new comment list, sets
 * the comment count label and passes the list to the comment adapter. Any other return code, and
 * onError, leave the current list and label unchanged.
 */
package com.ralvevel.attired.ui.stylist.user;

import com.c.a.r;
import com.ralvevel.attired.bean.stylist.UserSelectDiscussListResponse;
import com.ralvevel.attired.net.ResponseCallback;

import java.util.ArrayList;

/** 评论列表回调 */
class DiscussListLoadCallback implements ResponseCallback<String> {

    final UserDetailsActivity activity;

    DiscussListLoadCallback(UserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(int which) {}

    @Override
    public void onSuccess(int what, r<String> response) {
        // The string from response.d() is parsed by Gson into the response bean.
        UserSelectDiscussListResponse discuss = activity.gson.fromJson(response.d(),
                UserSelectDiscussListResponse.class);
        // When the server sends no comments field, the label shows "评论(0)" but null is still
        // handed to the adapter's notifyDataSetChanged.
        if (discuss.getReturn_code().equals("1")) {
            // A null discussList is replaced with an empty list first. The new list and the clear are
            // both superseded by the next assignment.
            if (activity.discussList == null || activity.discussList.size() == 0) {
                activity.discussList = new ArrayList<>();
            }
            activity.discussList.clear();
            // 获取评论列表
            activity.discussList = discuss.getComments();
            // 设置评论数
            if (activity.discussList == null)
                activity.commentCount.setText("评论(0)");
            else
                activity.commentCount.setText("评论(" + activity.discussList.size() + ")");
            // 更新评论列表
            activity.commentAdapter.notifyDataSetChanged(activity.discussList);
        }
    }

    @Override
    public void onError(int what, String msg, Object data, CharSequence textRes) {
        // 错误状态
    }
}
