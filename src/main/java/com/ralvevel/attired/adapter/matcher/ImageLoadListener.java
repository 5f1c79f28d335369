/*
 * Sizes a product image's view after Universal Image Loader finishes loading it, keeping the
 * bitmap's aspect ratio at half the screen width. Start, failure and cancel do nothing.
 */
package com.ralvevel.attired.adapter.matcher;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvevel.attired.common.ConnData;

class ImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    private final ImageView imageView;
    final TaoItemAdapter owner;

    ImageLoadListener(TaoItemAdapter owner, ImageView imageView) {
        this.owner = owner;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view,
                                com.nostra13.universalimageloader.core.assist.FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // 按半屏宽度等比缩放图片高度
        int iw = loadedImage.getWidth();
        int ih = loadedImage.getHeight();
        // Scale from the bitmap width to half of ConnData.screenWidth: a screen width of 1080 and
        // a 600 x 800 bitmap give 540 / 600 = 0.9, so the height is 0.9 * 800 = 720 px.
        double wrealh = (double) (ConnData.screenWidth / 2) / iw;
        // Width fills the parent and only the height is derived; the cast to int drops any
        // fraction.
        RelativeLayout.LayoutParams rlp =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.FILL_PARENT,
                        (int) (wrealh * ih));

        // The params go to the ImageView given to the constructor, not to the callback's view
        // argument.
        imageView.setLayoutParams(rlp);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
