/*
 * Shows or hides the imageRecommend picture strip on MainFragment from a CollocationPicList
 * response with return code "1". Three or more pictures fill imageRecommend through
 * addCollocationItems, give adapterMore main_adapter_2 and set adapterEnabled. Fewer pictures show
 * collocationDefault, return adapterMore to main_adapter_1 and clear adapterEnabled. Other return
 * codes leave everything as it was.
 */
package com.ralvevel.attired.ui.main;

import android.view.View;

import com.c.a.r;
import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.main.CollocationPicList;
import com.ralvevel.attired.net.ResponseCallback;

class CollocationPicListCallback implements ResponseCallback<String> {
    final MainFragment fragment;

    CollocationPicListCallback(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public void onSuccess(int statusCode, r<String> response) {
        CollocationPicList list = fragment.gson.fromJson(response.d(), CollocationPicList.class);
        if(list.getReturn_code().equals("1")) {
            if(!list.getList().isEmpty() && list.getList().size() > 0) {
                this.fragment.adapterEnabled = true;
                this.fragment.adapterMore.setBackgroundResource(R.drawable.main_adapter_2);
                // collocationDefault is hidden before the size test, and the inner else shows it
                // again, so its final state follows the count.
                this.fragment.collocationDefault.setVisibility(View.GONE);
                // Example: a list of 2 passes the outer check but fails here, so it ends in the
                // same default state as an empty list; only 3 or more pictures are drawn.
                if(list.getList() != null && list.getList().size() > 2) {
                    this.fragment.imageRecommend.setVisibility(View.VISIBLE);
                    this.fragment.imageRecommend.removeAllViews();
                    this.fragment.addCollocationItems(list.getList(), this.fragment.imageRecommend, false, false);
                } else {
                    this.fragment.imageRecommend.setVisibility(View.GONE);
                    this.fragment.collocationDefault.setVisibility(View.VISIBLE);
                    this.fragment.adapterMore.setBackgroundResource(R.drawable.main_adapter_1);
                    this.fragment.adapterEnabled = false;
                }
            } else {
                this.fragment.imageRecommend.setVisibility(View.GONE);
                this.fragment.collocationDefault.setVisibility(View.VISIBLE);
                this.fragment.adapterMore.setBackgroundResource(R.drawable.main_adapter_1);
                this.fragment.adapterEnabled = false;
            }
        }
    }

    @Override
    public void onFinish(int statusCode) {

    }

    @Override
    public void onError(int statusCode, String content, Object error, CharSequence errorMsg) {

    }
}
