/*
 * Fills the home banner from a banner-list response. On return code "1" with a non-empty list, the
 * fragment's banners list is replaced, and the ConvenientBanner is sized, given pages and
 * indicator drawables, and started turning. onFinish ends the header refresh of refreshView.
 */
package com.ralvevel.attired.ui.main;

import android.widget.LinearLayout;

import com.c.a.r;
import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.main.BannerList;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.widget.banner.ConvenientBanner;

class BannerResponseCallback implements ResponseCallback<String> {
    final MainFragment fragment;

    BannerResponseCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, r<String> response) {
        BannerList list = fragment.gson.fromJson(response.d(), BannerList.class);
        if(list.getReturn_code().equals("1") && !list.getList().isEmpty()) {
            fragment.banners.clear();
            fragment.banners.addAll(list.getList());
            if(this.fragment.banners != null && this.fragment.banners.size() > 0) {
                // The banner view is looked up on each successful response, so fragment.getView()
                // must be non-null when this callback runs.
                this.fragment.banner = (ConvenientBanner)fragment.getView().findViewById(R.id.convenientBanner);
                // 16:9 banner across the full screen width
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConnData.screenWidth / 16 * 9);
                this.fragment.banner.setLayoutParams(params);
                this.fragment.banner.setPages(new BannerHolderCreator(this), this.fragment.banners).setPageIndicator(new int[]{R.drawable.slide_adv_normal, R.drawable.slide_adv_selected});
                this.fragment.banner.startTurning();
                this.fragment.banner.startTurning(5000L);
            }
        }
    }

    /**
     * The header refresh is closed here rather than in onSuccess. Otherwise the indicator would
     * stay open when the code isn't "1" or the list is empty, since onSuccess then does nothing.
     */
    @Override
    public void onFinish(int statusCode) {
        this.fragment.refreshView.onHeaderRefreshComplete();
    }

    @Override
    public void onError(int statusCode, String content, Object error, CharSequence errorMsg) {

    }
}
