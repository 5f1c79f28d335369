/*
 * Response callback with empty success, error and finish handlers, so it reacts to no outcome of
 * the request it is attached to.
 */
package com.ralvevel.attired.ui.stylist.user;

import com.c.a.r;
import com.ralvevel.attired.net.ResponseCallback;

/** 空回调（静默） */
class UserDetailsSilentCallback implements ResponseCallback<String> {

    final UserDetailsActivity activity;

    UserDetailsSilentCallback(UserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int what, r<String> response) {

    }

    @Override
    public void onError(int what, String msg, Object data, CharSequence textRes) {

    }

    @Override
    public void onFinish(int which) {

    }
}
