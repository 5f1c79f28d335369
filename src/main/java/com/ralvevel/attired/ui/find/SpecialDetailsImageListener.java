/*
 * Resizes SpecialDetailsActivity's header image once it has loaded, so that it fills the screen
 * width at the bitmap's aspect ratio. Only the completion callback acts; cancel, failure and start
 * do nothing.
 */
package com.ralvevel.attired.ui.find;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ralvevel.attired.common.ConnData;

class SpecialDetailsImageListener implements
		ImageLoadingListener {
	final SpecialDetailsCallback callback;

	SpecialDetailsImageListener(SpecialDetailsCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Scale the header image to the screen width, keeping its aspect ratio
		int oldWidth = loadedImage.getWidth();
		int oldHeight = loadedImage.getHeight();
		// Adding 0.0 makes the division floating point. Example: a screenWidth of 1080 and a 540
		// by 300 bitmap give a scale of 2.0 and a height of 600.
		double scale = (ConnData.screenWidth + 0.0) / oldWidth;
		// The cast truncates, so a computed height of 600.9 becomes 600.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				(int) (scale * oldHeight));
		callback.activity.headerImage
				.setLayoutParams(params);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

}
