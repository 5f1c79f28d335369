package com.ralvevel.attired.ui.register;

import android.widget.Toast;

import com.ralvevel.attired.bean.UploadPictureResponse;
import com.ralvevel.attired.util.PictureUploader;

/**
 * Takes the avatar upload of a perfected figure. The figure is saved only once the server has
 * the avatar, so the figure's icon is its URL.
 */
class PerfectAvatarUploadCallback implements PictureUploader.UploadCallback {

    private final RegisterActivity activity;

    PerfectAvatarUploadCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploaded(String responseString) {
        if (responseString != null) {
            UploadPictureResponse response = activity.gson.fromJson(responseString,
                    UploadPictureResponse.class);
            if (response.getReturn_code().equals("1")) {
                activity.savePerfectFigure(response.getPicture_url());
            } else {
                Toast.makeText(activity.mContext, "头像上传失败，请选择照片后重试",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
