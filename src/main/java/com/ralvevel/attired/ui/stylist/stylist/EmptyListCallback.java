/*
 * Response callback bound to ProcessedDetailsActivity whose handlers all have empty bodies, so the
 * success, error and finish events of its request are ignored.
 */
package com.ralvevel.attired.ui.stylist.stylist;

import com.c.a.r;
import com.ralvevel.attired.net.ResponseCallback;

class EmptyListCallback implements ResponseCallback<String> {
    final ProcessedDetailsActivity activity;

    EmptyListCallback(ProcessedDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int what, String text, Object tag, CharSequence message) {

    }

    @Override
    public void onFinish(int what) {

    }

    @Override
    public void onSuccess(int what, r<String> response) {
    }
}
