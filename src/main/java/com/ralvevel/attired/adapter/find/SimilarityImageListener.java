/*
 * Callback that, once the image loads, sets the height of a card's RelativeLayout picture
 * container so it matches the bitmap's proportions at half the screen width. It does nothing on
 * start, failure or cancel.
 */
package com.ralvevel.attired.adapter.find;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralvevel.attired.common.ConnData;

class SimilarityImageListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
	final SimilarityAdapter adapter;
	private final RelativeLayout layout;

	SimilarityImageListener(SimilarityAdapter adapter, RelativeLayout layout) {
		this.adapter = adapter;
		this.layout = layout;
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
		// With screenWidth 1080 and a 270 by 300 bitmap, rate is 2.0 and the container becomes 600
		// pixels tall; its width stays MATCH_PARENT.
		double rate = (double)(ConnData.screenWidth / 2) / imgWidth;
		int newImgHeight = (int) (imgHeight * rate);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				newImgHeight);
		layout.setLayoutParams(layoutParams);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

}
