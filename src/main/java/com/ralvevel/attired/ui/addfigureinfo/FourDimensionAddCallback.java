/*
 * Handles the reply to adding four-dimension measurements in AddFigureSizeActivity: on success it
 * shows a short confirmation toast and goes back.
 */
package com.ralvevel.attired.ui.addfigureinfo;

import android.widget.Toast;

import com.c.a.r;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.net.ResponseCallback;

/**
 * four dimension add callback
 */
class FourDimensionAddCallback implements ResponseCallback<String> {
    final AddFigureSizeActivity activity;

    FourDimensionAddCallback(AddFigureSizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(int what) {

    }

    @Override
    public void onSuccess(int what, r<String> response) {

        BaseResponse result = activity.gson.fromJson(response.d(),
                BaseResponse.class);
        // Return code "10012" is handled exactly like "1", so it also shows the toast and closes
        // the screen. Any other code leaves the screen open without feedback.
        if (result.getReturn_code().equals("1") || result.getReturn_code().equals("10012")) {
            Toast.makeText(activity.mContext, "四围添加完成，已发送给搭配师", Toast.LENGTH_SHORT).show();
            ActivityJump.Back(activity.mContext);
        }
    }

    @Override
    public void onError(int what, String url, Object tag, CharSequence message) {

    }
}
