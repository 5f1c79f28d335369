package com.ralvevel.attired.ui.us.figure;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;

import com.ralvevel.attired.bean.photo.ChoosePhotoResponse;
import com.ralvevel.attired.bean.photo.ImageFloder;

import java.io.File;

class ImageScanRunnable implements Runnable{
    
    private final PictureListActivity activity;

    ImageScanRunnable(PictureListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Uri mImageUri = Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = activity.mContext.getContentResolver();
        Cursor cursor = resolver.query(mImageUri, null,
                Media.MIME_TYPE + "=? or " + Media.MIME_TYPE + "=?",
                new String[] {"image/jpeg", "image/png"},
                Media.DATE_MODIFIED);
        String firstImgPath = null;
        while(cursor.moveToNext()){
            String path = cursor.getString(cursor.getColumnIndex(Media.DATA));
            
            File file = new File(path);
            
            activity.photos.add(new ChoosePhotoResponse(false, "file://" + path,file));
            if(firstImgPath == null){
                firstImgPath = path;
            }
            
            File parentFile = new File(path).getParentFile();
            // A path with no parent folder is still added as a photo but skips the folder
            // bookkeeping.
            if(parentFile == null) continue;
            String dirPath = parentFile.getAbsolutePath();
            // selectedPaths removes duplicate folders, so each folder is recorded only for its
            // first image.
            if(activity.selectedPaths.contains(dirPath)){
                continue;
            }
            activity.selectedPaths.add(dirPath);
            
            ImageFloder imageFloder = new ImageFloder();
            imageFloder.setDir(dirPath);
            imageFloder.setFirstImagePath(path);
        }
        cursor.close();
        activity.selectedPaths = null;
        activity.handler.sendEmptyMessage(0x110);
    }
}
