package com.ralvevel.attired.ui.adapter;

import com.c.a.r;
import com.ralvevel.attired.bean.adapter.AdapterResponse;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.util.ImageLoaderHelper;

/**
 * Handles the main list response. On success it replaces the list, fills the header, then either
 * animates or stops the refresh. Every path without success stops the refresh.
 */
class AdapterListCallback implements ResponseCallback<String> {

    final AdapterHomeFragment fragment;
    private final boolean isCache;

    AdapterListCallback(AdapterHomeFragment adapterHomeFragment, boolean isCache) {
        this.fragment = adapterHomeFragment;
        this.isCache = isCache;
    }

    @Override
    public void onSuccess(int responseCode, r<String> httpResponse) {

        if (httpResponse != null) {
            AdapterResponse baseResponse = fragment.gson.fromJson(httpResponse.d(),
                    AdapterResponse.class);
            if (baseResponse.getReturn_code().equals("1")) {
                fragment.collocations.clear();
                // Replaces the list object rather than its contents. The adapter is only told of
                // the change after LoadMoreCallback appends.
                fragment.collocations = baseResponse.getCollocations();
                ImageLoaderHelper.displayUserIcon(baseResponse.getUser_icon() + "",
                        fragment.userPhoto);
                fragment.nameText.setText(baseResponse.getNickname());
                fragment.typeText.setText(baseResponse.getTyp());
                fragment.heightText.setText(baseResponse.getHeight() + "cm");
                fragment.weightText.setText(baseResponse.getWeight() + "kg");
                fragment.ageText.setText(baseResponse.getAge() + "岁");
                fragment.figureId = baseResponse.getFigure_id();
                if (fragment.refreshing && fragment.collocations.size() != 0) {
                    // Spreads the count-up over about 2 s. For example, 40 items give 50 ms per
                    // step. Integer division gives 0 ms above 2000 items, and the size check
                    // avoids dividing by zero.
                    fragment.loadDelay = 2000 / fragment.collocations.size();
                    fragment.startCountAnimation(fragment.collocations.size());// 启动加载动画
                } else {
                    fragment.listView.stopRefresh();
                }
                fragment.refreshing = false;
                // The second request starts only after a successful first response.
                fragment.loadAdaptation70(isCache);
            } else {
                fragment.listView.stopRefresh();
            }
        } else {
            fragment.listView.stopRefresh();
        }
    }

    @Override
    public void onError(int requestCode, String requestMsg, Object object, CharSequence charSequence) {
        fragment.listView.stopRefresh();
    }

    @Override
    public void onFinish(int i) {
    }
}
