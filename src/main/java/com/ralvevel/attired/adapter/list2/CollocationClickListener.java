package com.ralvevel.attired.adapter.list2;

import android.view.View;

import com.ralvevel.attired.util.DialogUtils;

class CollocationClickListener implements View.OnClickListener {

    final CollocationAdapter adapter;

    CollocationClickListener(CollocationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // This shows whatever matchPercent and matchHint the adapter held from its most recent
        // bind.
        DialogUtils.showSimilarityDialog(adapter.mContext, adapter.matchPercent + "", adapter.matchHint);
    }
}
