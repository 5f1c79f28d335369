/*
 * Handles the reply to editing four-dimension measurements in AddFigureSizeActivity. On return
 * code "1" it shows a toast, hands back a result and closes the screen.
 */
package com.ralvevel.attired.ui.addfigureinfo;

import android.content.Intent;
import android.widget.Toast;

import com.c.a.r;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.net.ResponseCallback;

/**
 * four dimension edit callback
 */
class FourDimensionEditCallback implements ResponseCallback<String> {
    final AddFigureSizeActivity activity;

    FourDimensionEditCallback(AddFigureSizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(int what) {

    }

    @Override
    public void onSuccess(int what, r<String> response) {

        BaseResponse result = activity.gson.fromJson(response.d(),
                BaseResponse.class);
        if (result.getReturn_code().equals("1")) {
            Toast.makeText(activity.mContext, "四围修改完成",
                    Toast.LENGTH_SHORT).show();

            Intent i = new Intent();
            // The caller gets RESULT_OK (-1) with a "succeed" extra set to true. Any other return
            // code sets no result and keeps the screen open.
            i.putExtra("succeed", true);
            activity.setResult(-1, i);
            ActivityJump.Back(activity.mContext);
        }
    }

    @Override
    public void onError(int what, String url, Object tag, CharSequence message) {

    }
}
