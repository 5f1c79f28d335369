package com.ralvevel.attired.ui.adapter;

import com.c.a.r;
import com.ralvevel.attired.bean.adapter.AdapterResponse;
import com.ralvevel.attired.bean.adapter.CollocationsList;
import com.ralvevel.attired.net.ResponseCallback;

/**
 * Appends a fixed row and then the second batch to collocations. This is the only place the list
 * adapter is notified.
 */
class LoadMoreCallback implements ResponseCallback<String> {

    final AdapterHomeFragment fragment;

    LoadMoreCallback(AdapterHomeFragment adapterHomeFragment) {
        this.fragment = adapterHomeFragment;
    }

    @Override
    public void onSuccess(int responseCode, r<String> httpResponse) {
        if (httpResponse != null) {

            AdapterResponse baseResponse = fragment.gson
                    .fromJson(httpResponse.d(), AdapterResponse.class);
            if (baseResponse.getReturn_code().equals("1")) {
                fragment.refreshing = false;
                // Each successful response adds this fixed row before its items, so repeated calls
                // add repeated rows.
                fragment.collocations.add(new CollocationsList("", "", 70, null, 0));
                fragment.collocations.addAll(baseResponse.getCollocations());
                fragment.collocationsAdapter.notifyDataSetChanged(fragment.collocations);
            } else {
                fragment.listView.stopRefresh();
            }
        }
    }

    @Override
    public void onError(int requestCode, String requestMsg, Object object, CharSequence charSequence) {
    }

    @Override
    public void onFinish(int i) {
        fragment.listView.stopRefresh();
    }
}
