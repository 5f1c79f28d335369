/*
 * Handles the picture list title bar: left goes back, and right returns the uploaded picture URLs
 * to the caller under the "pictureList" extra with RESULT_OK.
 */
package com.ralvevel.attired.ui.us.figure;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.views.TitleBarView;

import java.util.ArrayList;

class PictureListTitleListener implements TitleBarView.OnTitleBarClickListener {
    
    private final PictureListActivity activity;

    PictureListTitleListener(PictureListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleBarClick(String tag) {
        if (tag.equals("left")) {
            ActivityJump.Back(activity.mContext);
        } else if (tag.equals("right")) {
            // Only a null pendingUploads shows the choose-photo toast; an empty list is still
            // returned. The cast throws ClassCastException unless the list is an ArrayList.
            if(activity.pendingUploads == null){
                Toast.makeText(activity.mContext, "请选择照片", Toast.LENGTH_SHORT).show();
            }else{
                Intent data = new Intent();
                data.putStringArrayListExtra("pictureList", (ArrayList<String>) activity.pendingUploads);
                activity.setResult(Activity.RESULT_OK, data);
                ActivityJump.Back(activity.mContext);
            }
        }
    }
}
