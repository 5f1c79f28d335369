/*
 * Handles the reply to a figure save started from FiRoleManagerActivity. On return code "1" it
 * broadcasts the "toStylist" action and then navigates back: two steps when the activity has a
 * type, one step otherwise.
 */
package com.ralvevel.attired.ui.addfigureinfo;

import android.content.Intent;

import com.c.a.r;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.util.StringUtils;

/**
 * figure save back callback
 */
class FigureSaveBackCallback implements ResponseCallback<String> {
    final FiRoleManagerActivity activity;

    FigureSaveBackCallback(FiRoleManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(int what) {
    }

    @Override
    public void onSuccess(int what, r<String> response) {
        if (response == null) {
            return;
        }
        BaseResponse result = activity.gson.fromJson(response.d(), BaseResponse.class);

        if (result.getReturn_code().equals("1")) {
            Intent i = new Intent();
            i.setAction("toStylist");
            activity.sendBroadcast(i);

            // StringUtils.isEmpty decides how far to go back. Any non-empty type, whatever its
            // value, goes back two steps through BackByStep, while a null or empty type goes back
            // one.
            if (!StringUtils.isEmpty(activity.type)) {
                ActivityJump.BackByStep(activity.mContext, 2);
            } else {
                ActivityJump.Back(activity.mContext);
            }
        }
    }

    @Override
    public void onError(int what, String url, Object tag, CharSequence message) {

    }
}
