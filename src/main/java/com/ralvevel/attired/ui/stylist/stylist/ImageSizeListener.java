/*
 * Resizes the detail activity's main picture once Universal Image Loader has finished loading it.
 * onLoadingComplete gives pictureImage the full width and a height scaled by the bitmap's aspect
 * ratio; the other loading events are ignored.
 */
package com.ralvevel.attired.ui.stylist.stylist;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvevel.attired.common.ConnData;

class ImageSizeListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final ProcessedDetailCallback callback;

    ImageSizeListener(ProcessedDetailCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason reason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
    {
        // A null bitmap leaves the current layout in place.
        if (bitmap == null)
            return;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // stretch the picture to the screen width, keeping its aspect ratio
        double scale = (double) ConnData.screenWidth / width;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (scale * height));
        // The params go to the activity's pictureImage, reached through the callback, not to the
        // view argument.
        this.callback.activity.pictureImage.setLayoutParams(params);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
