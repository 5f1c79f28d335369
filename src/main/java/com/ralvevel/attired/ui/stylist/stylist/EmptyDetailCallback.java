/*
 * Response callback for ProcessedDetailsActivity whose handlers all have empty bodies, so a
 * request that uses it changes nothing on screen, whatever its outcome.
 */
package com.ralvevel.attired.ui.stylist.stylist;

import com.c.a.r;
import com.ralvevel.attired.net.ResponseCallback;

class EmptyDetailCallback implements ResponseCallback<String>
{
    final ProcessedDetailsActivity activity;

    EmptyDetailCallback(ProcessedDetailsActivity activity) {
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
