/*
 * Reacts to the reply of the add-figure request sent by the save listener. A return code of "1"
 * shows a success toast and leaves the screen; any other code is ignored.
 */
package com.ralvevel.attired.ui.us.figure;

import android.widget.Toast;

import com.c.a.r;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.net.ResponseCallback;

class FigureAddCallback implements ResponseCallback<String> {
    
    private final FigureSaveClickListener saveListener;

    FigureAddCallback(FigureSaveClickListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    public void onFinish(int key) {

    }

    @Override
    public void onSuccess(int key, r<String> response) {
        // Reaches the activity through the save listener that created this callback, since this
        // callback holds no activity of its own.
        String data = saveListener.activity.gson.fromJson(response.d(), BaseResponse.class).getReturn_code();
        if ("1".equals(data)) {
            Toast.makeText(saveListener.activity.mContext, "身材数据添加成功", Toast.LENGTH_SHORT).show();
            ActivityJump.Back(saveListener.activity.mContext);
        }
    }

    @Override
    public void onError(int key, String msg, Object data, CharSequence error) {

    }

}
