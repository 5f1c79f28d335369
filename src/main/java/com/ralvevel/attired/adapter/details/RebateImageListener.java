/*
 * Callback that, after a bitmap loads, gives the target ImageView a height matching the image's
 * aspect ratio at half the screen width. The start, failure and cancellation callbacks are empty,
 * so a failed load leaves the view's layout as it was.
 */
package com.ralvevel.attired.adapter.details;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvevel.attired.common.ConnData;

class RebateImageListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
	final RebateAdapter adapter;
	private final ImageView imageView;

	RebateImageListener(RebateAdapter adapter, ImageView imageView) {
		this.adapter = adapter;
		this.imageView = imageView;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		int imgWidth = loadedImage.getWidth();
		int imgHeight = loadedImage.getHeight();
		// Integer division halves the width before the cast. With screenWidth 1080 and a 270 by
		// 400 bitmap, rate is 540 / 270 = 2.0, so the new height is 800.
		double rate = (double)(ConnData.screenWidth / 2) / imgWidth;
		int newImgHeight = (int) (imgHeight * rate);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				newImgHeight);
		imageView.setLayoutParams(layoutParams);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

}
