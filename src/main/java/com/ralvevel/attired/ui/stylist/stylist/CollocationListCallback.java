/*
 * Loads one page of questions into ProcessedFragment's list. onSuccess parses the response into a
 * CollocationQuestionItemResponse and, when the return code is "1", merges its items into the
 * fragment's questions and refreshes the adapter. onFinish calls the fragment's stopLoading.
 */
package com.ralvevel.attired.ui.stylist.stylist;

import com.c.a.r;
import com.ralvevel.attired.bean.matcher.CollocationQuestionItemResponse;
import com.ralvevel.attired.net.ResponseCallback;

class CollocationListCallback implements ResponseCallback<String> {
    final ProcessedFragment fragment;
    /**
     * The page this request was made for; 0 rebuilds the list instead of extending it.
     */
    private final int page;

    CollocationListCallback(ProcessedFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onError(int what, String text, Object tag, CharSequence message) {

    }

    @Override
    public void onFinish(int what) {
        this.fragment.stopLoading();
    }

    @Override
    public void onSuccess(int what, r<String> response) {
        CollocationQuestionItemResponse itemResponse = this.fragment.gson.fromJson(
                response.d(), CollocationQuestionItemResponse.class);
        if ("1".equals(itemResponse.getReturn_code())) {
            // loadedItems is reset so that it holds only this response's items before they are
            // merged into questions.
            this.fragment.loadedItems.clear();
            this.fragment.loadedItems.addAll(itemResponse.getList());
            // Page 0 replaces the questions; any other page appends to them, so a second page of
            // 10 after 20 items leaves 30.
            if (this.page == 0) {
                this.fragment.questions.clear();
            }
            this.fragment.questions.addAll(this.fragment.loadedItems);
            // Footer dividers are turned on only when more than 20 questions are held, for example
            // 21, and turned off otherwise.
            if (this.fragment.questions.size() > 20)
                this.fragment.listView.setFooterDividersEnabled(true);
            else {
                this.fragment.listView.setFooterDividersEnabled(false);
            }
            this.fragment.adapter.notifyDataSetChanged();
        }
    }
}
