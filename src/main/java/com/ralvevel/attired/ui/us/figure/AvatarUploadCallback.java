/*
 * Handles the reply of an avatar upload. On a return code of "1" it stores the server picture URL
 * on the activity for the later save request and shows the local bitmap. Any other code shows a
 * retry toast.
 */
package com.ralvevel.attired.ui.us.figure;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.ralvevel.attired.bean.UploadPictureResponse;
import com.ralvevel.attired.util.PictureUploader;

class AvatarUploadCallback implements PictureUploader.UploadCallback {
    
    private final FinishBodyDataActivity activity;
    private final Bitmap bitmap;
    
    AvatarUploadCallback(FinishBodyDataActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void onUploaded(String responseString) {
        // A null reply does nothing, so neither the icon nor the toast changes.
        if (responseString != null) {
            UploadPictureResponse response = activity.gson.fromJson(responseString,
                    UploadPictureResponse.class);
            if (response.getReturn_code().equals("1")) {
                activity.iconUrl = response.getPicture_url();
                activity.iconImage.setImageBitmap(bitmap);
            } else {
                Toast.makeText(activity.mContext, "头像上传失败，请选择照片后重试",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
