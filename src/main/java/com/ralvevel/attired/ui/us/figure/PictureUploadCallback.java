/*
 * Handles the reply of one photo upload from the picture list. In headerPic mode, the returned URL
 * goes straight back to the caller under the "headerPic" extra and the screen closes. Otherwise
 * the URL is appended to pendingUploads and the tapped photo to loadedPhotos, and its grid entry
 * is toggled, keeping both lists at the same index.
 */
package com.ralvevel.attired.ui.us.figure;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.ralvevel.attired.bean.UploadPictureResponse;
import com.ralvevel.attired.bean.photo.ChoosePhotoResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.util.PictureUploader;
import com.ralvevel.attired.util.StringUtils;

class PictureUploadCallback implements PictureUploader.UploadCallback{
    
    private final PictureListActivity activity;
    /**
     * Grid position of the tapped photo, captured when the upload started.
     */
    private final int position;

    PictureUploadCallback(PictureListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onUploaded(String result) {
        System.out.println(result + "=====>");
        // An empty or null reply is ignored without a toast, and a return code other than "1"
        // shows a network toast.
        if (!StringUtils.isEmpty(result) && result != null) {
            UploadPictureResponse response = activity.gson.fromJson(result, UploadPictureResponse.class);
            if(response.getReturn_code().equals("1")){
                if(activity.picType.equals("headerPic")){
                    activity.cachedName = response.getPicture_url();
                    Intent data = new Intent();
                    data.putExtra("headerPic", activity.cachedName);
                    activity.setResult(Activity.RESULT_OK, data);
                    ActivityJump.Back(activity.mContext);
                } else {
                    activity.pendingUploads.add(response.getPicture_url());
                    activity.loadedPhotos.add(activity.displayPhotos.get(position));
                    activity.displayPhotos.get(position).setChoice(!activity.displayPhotos.get(position).isChoice());
                    activity.adapter.notifyDataSetChanged();
                }
            }else{
                Toast.makeText(activity.mContext, "网络不给力啊，请稍后再试！", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
