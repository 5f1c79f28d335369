/*
 * Handles taps on the photo grid: position 0 opens the camera, and any other position selects or
 * deselects that photo. Selecting compresses the image, saves it and starts an upload; the grid
 * entry is marked only when the reply arrives in PictureUploadCallback. Deselecting removes the
 * matching entry from loadedPhotos and the URL at the same index from pendingUploads, so the two
 * lists must stay in step.
 */
package com.ralvevel.attired.ui.us.figure;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ralvevel.attired.bean.photo.ChoosePhotoResponse;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.util.BitmapCompressor;
import com.ralvevel.attired.util.FileUtils;

import java.io.File;

class PictureItemClickListener implements AdapterView.OnItemClickListener {
    
    private final PictureListActivity activity;

    PictureItemClickListener(PictureListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        if(position == 0){
            // The camera is offered only while fewer than three photos are loaded, and the output
            // file path is stored in cachedPath before the camera starts.
            if(activity.loadedPhotos.size() < 3){
                Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra("return-data", true);
                activity.cachedPath = FileUtils.generateImagePath();
                intent.putExtra(
                        android.provider.MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(activity.cachedPath)));
                activity.startActivityForResult(intent, 123);
            } else{
                Toast.makeText(activity.mContext, "最多还能选择" + activity.maxCount + "张照片", Toast.LENGTH_SHORT).show();
            }
        }else{
            boolean isChoice = activity.displayPhotos.get(position).isChoice();
            // An unselected photo cannot be added once maxCount are loaded, but a selected one can
            // always be tapped to deselect it.
            if(!isChoice && activity.loadedPhotos.size() == activity.maxCount){
                Toast.makeText(activity.mContext, "最多能选择" + activity.maxCount + "张照片", Toast.LENGTH_SHORT).show();
            }else{
                if(!isChoice){
                    String photoPath = activity.displayPhotos.get(position).getPhoto().replace("file://", "");
                    BitmapCompressor compressor = new BitmapCompressor();
                    Bitmap bitmap = compressor.compressToLimit(photoPath);
                    FileUtils.savePicture(activity.mContext, bitmap);
                    // The upload takes its file path from ConnData.comPhotoPath, not from
                    // photoPath. It passes the grid position so the reply can mark the right
                    // entry.
                    String file = ConnData.comPhotoPath;
                    activity.uploadPhoto(file, position);
                }else{
                    for (int i = 0; i < activity.loadedPhotos.size(); i++) {
                        if (activity.loadedPhotos.get(i).getPhoto().equals(activity.displayPhotos.get(position).getPhoto())) {
                            activity.loadedPhotos.remove(i);
                            activity.pendingUploads.remove(i);
                        }
                        activity.displayPhotos.get(position).setChoice(!isChoice);
                        activity.adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

}
