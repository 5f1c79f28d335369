/*
 * Callback that, once a bitmap has loaded, sets the bound ImageView's height so the picture keeps
 * its proportions at the full screen width. The start, failure and cancel callbacks are empty, so
 * the view's layout changes only after a successful load.
 */
package com.ralvevel.attired.adapter.find;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvevel.attired.common.ConnData;

class SpecialCollocationImageListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
	final SpecialCollocationAdapter adapter;
	private final ImageView imageView;

	SpecialCollocationImageListener(SpecialCollocationAdapter adapter, ImageView imageView) {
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
		// The full width is used here, not half: with screenWidth 1080 and a 540 by 300 bitmap,
		// rate is 2.0 and the height becomes 600.
		double rate = (double)ConnData.screenWidth / imgWidth;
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
