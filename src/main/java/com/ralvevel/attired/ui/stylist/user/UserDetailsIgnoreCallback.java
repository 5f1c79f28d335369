/*
 * Response callback whose success, error and finish handlers all do nothing, for requests whose
 * results the activity does not use.
 */
package com.ralvevel.attired.ui.stylist.user;

import com.c.a.r;
import com.ralvevel.attired.net.ResponseCallback;

/** 空回调，不处理请求结果 */
class UserDetailsIgnoreCallback implements ResponseCallback<String> {

    final UserDetailsActivity activity;

    UserDetailsIgnoreCallback(UserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(int which) {}

    @Override
    public void onSuccess(int what, r<String> response) {}

    @Override
    public void onError(int what, String msg, Object data, CharSequence textRes) {}
}
