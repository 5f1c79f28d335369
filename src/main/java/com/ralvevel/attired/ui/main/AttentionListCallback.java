/*
 * Handles an attention response for MainFragment by parsing it with the fragment's Gson into
 * AttentionInfoList; only return code "1" changes the screen. Posts take precedence: when the list
 * has entries, attentionLayout is shown and rebuilt through addCollocationItems. Otherwise a
 * non-empty user_list is shown in closelyListView through attentionList and attentionAdapter.
 */
package com.ralvevel.attired.ui.main;

import android.view.View;

import com.c.a.r;
import com.ralvevel.attired.bean.main.AttentionInfoList;
import com.ralvevel.attired.net.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

class AttentionListCallback implements ResponseCallback<String> {
    final MainFragment fragment;

    AttentionListCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, r<String> response) {
        AttentionInfoList result = this.fragment.gson.fromJson(response.d(), AttentionInfoList.class);
        if(result.getReturn_code().equals("1")) {
            List pictures = new ArrayList();
            pictures.addAll(result.getList());
            if(pictures.size() > 0) {
                this.fragment.closelyListView.setVisibility(View.GONE);
                this.fragment.attentionLayout.setVisibility(View.VISIBLE);
                // The layout is made visible for any post, and items are added whenever there are
                // posts.
                if(result.getList() != null && result.getList().size() > 0) {
                    this.fragment.attentionLayout.removeAllViews();
                    this.fragment.addCollocationItems(result.getList(), this.fragment.attentionLayout, true, false);
                }
            } else {
                // With no posts, attentionList is cleared and refilled before
                // notifyDataSetChanged, so the adapter shows no rows from an earlier response. If
                // both lists are empty, neither view's visibility changes.
                List users = new ArrayList();
                users.addAll(result.getUser_list());
                if(users.size() > 0) {
                    this.fragment.attentionLayout.setVisibility(View.GONE);
                    this.fragment.closelyListView.setVisibility(View.VISIBLE);
                    this.fragment.attentionList.clear();
                    this.fragment.attentionList.addAll(result.getUser_list());
                    this.fragment.attentionAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    /**
     * onFinish and onError do nothing, so a failed request leaves the previous content on screen.
     */
    @Override
    public void onFinish(int statusCode) {

    }

    @Override
    public void onError(int statusCode, String content, Object error, CharSequence errorMsg) {

    }
}
