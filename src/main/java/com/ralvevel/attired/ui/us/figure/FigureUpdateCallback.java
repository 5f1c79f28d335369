/*
 * Handles the reply of a figure update. On return code "1" it shows a success toast and leaves the
 * screen; when intentType is "AdapterHome", it first sets RESULT_OK for the caller.
 */
package com.ralvevel.attired.ui.us.figure;

import android.app.Activity;
import android.widget.Toast;

import com.c.a.r;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.util.StringUtils;

class FigureUpdateCallback implements ResponseCallback<String> {
    
    private final FinishBodyDataActivity activity;
    
    FigureUpdateCallback(FinishBodyDataActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFinish(int key) {

    }
    
    @Override
    public void onSuccess(int key, r<String> response) {
        String data = activity.gson.fromJson(response.d(), BaseResponse.class).getReturn_code();
        if ("1".equals(data)) {
            Toast.makeText(activity.mContext, "身材数据修改成功", Toast.LENGTH_SHORT).show();
            // Any other non-empty intentType shows the toast but stays on the screen. A return
            // code other than "1" does nothing.
            if(StringUtils.isEmpty(activity.intentType)){
                ActivityJump.Back(activity.mContext);
            }else if("AdapterHome".equals(activity.intentType)){
                activity.setResult(Activity.RESULT_OK);
                ActivityJump.Back(activity.mContext);
            }
        }
        
        
    }
    
    @Override
    public void onError(int key, String msg, Object data, CharSequence error) {

    }
}
