/*
 * Handles the server reply to the recommendation submit sent from PushUserListActivity. The body
 * is parsed as a BaseResponse: return code 1 opens the success screen, and 2 shows a link error
 * toast. The title bar's right button is enabled again when the request finishes.
 */
package com.ralvevel.attired.ui.stylist.stylist.matcher;

import android.os.Bundle;
import android.widget.Toast;

import com.c.a.r;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.net.ResponseCallback;

/**
 * 确认提交推荐
 *
 */
 class PushResultCallback implements ResponseCallback<String>{
    final PushUserListActivity activity;

    PushResultCallback(PushUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, r<String> response) {
        BaseResponse resp = activity.gson.fromJson(response.d(), BaseResponse.class);
        if(resp.getReturn_code().equals("1")){
            Bundle bundle = new Bundle();
            ActivityJump.BundleJump(activity.mContext, PushClothesSuccessActivity.class, bundle);
        }else if(resp.getReturn_code().equals("2")){
            Toast.makeText(activity.mContext, "淘宝链接错误，请检查", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish(int statusCode) {
        // Turns back on the button that PushUserListTitleListener disabled before sending, so the
        // user can submit again.
        activity.titleBar.setRightButtonClickable(true);
    }

    @Override
    public void onError(int statusCode, String message, Object extras, CharSequence errorResponse) {

    }
}
