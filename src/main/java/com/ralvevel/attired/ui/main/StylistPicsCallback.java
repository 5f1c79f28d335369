/*
 * Updates the stylist picture area of MainFragment from a CollocationPicList response with return
 * code "1". When is_complete is 1 and the list has items, imageCollocation is rebuilt through
 * addStylistItem, collocationHave gets main_stylist_2 and stylistEnabled becomes true. Otherwise
 * the clickable collocationDefaultIcon2 is shown instead of imageCollocation, and collocationHave
 * returns to main_stylist_1 with stylistEnabled false. That icon shows title_01 when is_complete
 * is 1 with an empty list, and title_02 for any other is_complete.
 */
package com.ralvevel.attired.ui.main;

import android.view.View;

import com.c.a.r;
import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.main.CollocationPicList;
import com.ralvevel.attired.net.ResponseCallback;

class StylistPicsCallback implements ResponseCallback<String> {
    final MainFragment fragment;

    StylistPicsCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, r<String> response) {
        CollocationPicList list = this.fragment.gson.fromJson(response.d(), CollocationPicList.class);
        if(list.getReturn_code().equals("1")) {
            if(list.getIs_complete() == 1) {
                if(list.getList() != null && list.getList().size() != 0) {
                    this.fragment.imageCollocation.setVisibility(View.VISIBLE);
                    this.fragment.collocationDefaultIcon2.setVisibility(View.GONE);
                    // Old items are removed before adding, so repeated refreshes don't stack
                    // copies in imageCollocation.
                    this.fragment.imageCollocation.removeAllViews();
                    this.fragment.addStylistItem(this.fragment.imageCollocation, list.getList());
                    this.fragment.collocationHave.setBackgroundResource(R.drawable.main_stylist_2);
                    this.fragment.stylistEnabled = true;
                } else {
                    this.fragment.collocationDefaultIcon2.setClickable(true);
                    this.fragment.collocationDefaultIcon2.setVisibility(View.VISIBLE);
                    this.fragment.imageCollocation.setVisibility(View.GONE);
                    this.fragment.collocationDefaultIcon2.setImageResource(R.drawable.title_01);
                    this.fragment.collocationHave.setBackgroundResource(R.drawable.main_stylist_1);
                    this.fragment.stylistEnabled = false;
                }
            } else {
                this.fragment.collocationDefaultIcon2.setClickable(true);
                this.fragment.collocationDefaultIcon2.setImageResource(R.drawable.title_02);
                this.fragment.collocationDefaultIcon2.setVisibility(View.VISIBLE);
                this.fragment.imageCollocation.setVisibility(View.GONE);
                this.fragment.collocationHave.setBackgroundResource(R.drawable.main_stylist_1);
                this.fragment.stylistEnabled = false;
            }

        }
    }

    /**
     * onFinish and onError do nothing, so a failed request keeps the previous stylist state and
     * stylistEnabled value.
     */
    @Override
    public void onFinish(int statusCode) {

    }

    @Override
    public void onError(int statusCode, String content, Object error, CharSequence errorMsg) {

    }
}
