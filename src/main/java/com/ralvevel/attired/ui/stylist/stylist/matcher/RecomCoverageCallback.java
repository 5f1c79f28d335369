/*
 * Fills PushUserListActivity's user list from the reply that estimates how many users a
 * recommendation reaches. When the RecomCoverageResponse has return code 1, its list replaces
 * activity.userList, the count label gets a fixed text and the adapter is given the new list.
 */
package com.ralvevel.attired.ui.stylist.stylist.matcher;

import com.c.a.r;
import com.ralvevel.attired.bean.matcher.RecomCoverageResponse;
import com.ralvevel.attired.net.ResponseCallback;

import java.util.ArrayList;

/**
 * <p/>
 * 初始化推荐估算覆盖人数
 */
class RecomCoverageCallback implements ResponseCallback<String> {
    final PushUserListActivity activity;

    RecomCoverageCallback(PushUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, r<String> response) {
        RecomCoverageResponse resp = activity.gson.fromJson(response.d(), RecomCoverageResponse.class);
        if (resp.getReturn_code().equals("1")) {
            activity.userList = new ArrayList<>();
            activity.userList = resp.getList();
            activity.pushUserCountView.setText("部分");
            activity.adapter.notifyDataSetChanged(activity.userList);
        }
    }

    @Override
    public void onFinish(int statusCode) {
        // Ends the list's refresh and load state when the request finishes; a return code other
        // than 1 leaves the old list on screen.
        activity.stopRefreshAndLoad();
    }

    @Override
    public void onError(int statusCode, String message, Object extras, CharSequence errorResponse) {

    }
}
