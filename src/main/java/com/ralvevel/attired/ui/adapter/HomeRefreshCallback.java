/*
 * Reacts to a home-refresh response. When the parsed return code is "1", it calls
 * setPullRefreshing on the fragment's list view, passing 210 dp converted to pixels for the
 * current screen density. A null result, any other code, or an error does nothing.
 */
package com.ralvevel.attired.ui.adapter;

import com.c.a.r;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.util.DensityUtils;

class HomeRefreshCallback implements ResponseCallback<String> {
    final AdapterHomeFragment fragment;

    HomeRefreshCallback(AdapterHomeFragment homeFragment) {
        fragment = homeFragment;
    }
    @Override
    public void onSuccess(int statusCode, r<String> res) {
        if (null != res) {
            BaseResponse response = fragment.gson.fromJson(res.d(), BaseResponse.class);
            if (response.getReturn_code().equals("1")) {
                fragment.listView.setPullRefreshing(DensityUtils.dip2px(fragment.getActivity(), 210.0F));
            }
        }
    }

    @Override
    public void onError(int statusCode, String details, Object cate, CharSequence info) {
    }

    @Override
    public void onFinish(int statusCode) {
    }
}
