package com.ralvevel.attired.ui.adapter;

import android.os.Handler;
import android.os.Message;

/**
 * what 0 shows the current count. what 1 ends the refresh and resets loadedCount to 0, so the next
 * animation starts from zero.
 */
class CountHandler extends Handler {

    final AdapterHomeFragment fragment;

    CountHandler(AdapterHomeFragment adapterHomeFragment) {
        this.fragment = adapterHomeFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            fragment.listView.setCount(fragment.loadedCount);
        } else if (msg.what == 1) {
            fragment.listView.stopRefresh();
            fragment.loadedCount = 0;
            fragment.listView.setCount(fragment.loadedCount);
        }
    }
}
