/*
 * Callback that fits the ImageView's height to the loaded bitmap's aspect ratio at half the screen
 * width. It keeps width at MATCH_PARENT and leaves the other callbacks empty, so a failed image
 * changes nothing.
 */
package com.ralvevel.attired.adapter.find;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		int imgWidth = loadedImage.getWidth();
		int imgHeight = loadedImage.getHeight();
		// With screenWidth 720 the target is 360; a 180 by 250 bitmap gives rate 2.0, so the view
		// becomes 500 pixels tall.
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
