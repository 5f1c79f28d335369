/*
 * Listens to the image load started by CollocationAdapter for one row's picture and, once the
 * bitmap is loaded, sets that ImageView's height so the image keeps its aspect ratio at full
 * screen width. Start, failure and cancellation are ignored.
 */
package com.ralvevel.attired.adapter.list2;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvevel.attired.common.ConnData;

class CollocationImageListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

    final CollocationAdapter adapter;
    private final ImageView imageView;

    CollocationImageListener(CollocationAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

    }

    // 按屏幕宽度等比缩放图片高度
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        int width = loadedImage.getWidth();
        int height = loadedImage.getHeight();

        // Example: screen width 1080 and a 540 by 800 bitmap give scale 2.0, so the height becomes
        // 1600 with width MATCH_PARENT; the int cast drops any fractional part.
        double scale = (double) ConnData.screenWidth / (double) width;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (height * scale));
        imageView.setLayoutParams(lp);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
