/*
 * A Handler that calls the activity's showPhotos for every message, whatever its what code.
 */
package com.ralvevel.attired.ui.photo;

import android.os.Handler;
import android.os.Message;

/**
 * 更新图片列表
 */
class PhotoListHandler extends Handler {
	final PhotoListActivity activity;

	PhotoListHandler(PhotoListActivity activity) {
		this.activity = activity;

	}

	@Override
	public void handleMessage(Message msg) {
		activity.showPhotos();
	}
}
