/*
 * Handles taps on a row's similarity area by opening the similarity dialog with the adapter's
 * context and the percentage and hint fixed when the row was bound.
 */
package com.ralvevel.attired.adapter.list2;

import android.view.View;

import com.ralvevel.attired.util.DialogUtils;

class CollocationClickListener implements View.OnClickListener {

    final CollocationAdapter adapter;
    /**
     * Stored as an int and turned into text by string concatenation only when clicked, e.g. 90
     * becomes "90".
     */
    private final int matchPercent;
    private final String matchHint;

    CollocationClickListener(CollocationAdapter adapter, int matchPercent, String matchHint) {
        this.adapter = adapter;
        this.matchPercent = matchPercent;
        this.matchHint = matchHint;
    }

    @Override
    public void onClick(View v) {
        // This shows the matchPercent and matchHint of the row it was bound with.
        DialogUtils.showSimilarityDialog(adapter.mContext, matchPercent + "", matchHint);
    }
}
