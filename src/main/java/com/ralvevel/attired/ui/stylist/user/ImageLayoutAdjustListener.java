/*
 * Resizes the activity's picture view once the image loader delivers the bitmap, so the image
 * spans the screen width at its own aspect ratio. Only a completed load with a non-null bitmap
 * acts; cancel, failure and start do nothing.
 */
package com.ralvevel.attired.ui.stylist.user;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvevel.attired.common.ConnData;

/** 调整图片显示高度设置监听类 */
class ImageLayoutAdjustListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

    final UserDetailsLoadCallback parent;

    ImageLayoutAdjustListener(UserDetailsLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onLoadingCancelled(String arg0, View arg1) {}

    @Override
    public void onLoadingFailed(String arg0, View arg1, com.nostra13.universalimageloader.core.assist.FailReason arg2) {}

    @Override
    public void onLoadingStarted(String arg0, View arg1) {}

    @Override
    public void onLoadingComplete(String arg0, View arg1, Bitmap bitmap) {
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The scale is computed in floating point, e.g. a 360-pixel screen and a 720x1000
            // bitmap give a scale of 0.5 and a height of 500.
            double scale = (ConnData.screenWidth + 0.0) / width;
            // The height is truncated by the int cast, e.g. 500.9 becomes 500.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, (int) (scale * height));
            parent.activity.pictureView.setLayoutParams(lp);
        }
    }
}
