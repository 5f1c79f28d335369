/*
 * After an action request, reloads the discussion list when the response parses with return code
 * "1". A null response, another code or an error does nothing.
 */
package com.ralvevel.attired.ui.stylist.user;

import com.c.a.r;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.net.ResponseCallback;

/** 成功后刷新评论列表的回调 */
class UserDetailsRefreshCallback implements ResponseCallback<String> {

    final UserDetailsActivity activity;

    UserDetailsRefreshCallback(UserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int what, r<String> response) {
        // The null check keeps response.d() from being called on a null response.
        if (response != null) {
            BaseResponse detailsRefresh = activity.gson.fromJson(response.d(),
                    BaseResponse.class);
            if (detailsRefresh.getReturn_code().equals("1")) {
                activity.loadDiscussList();
            }
        }
    }

    @Override
    public void onFinish(int which) {}

    @Override
    public void onError(int what, String msg, Object data, CharSequence textRes) {}
}
