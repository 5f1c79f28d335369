/*
 * Handler that, for every message it receives, calls showPhotos on the DressPhotoListActivity
 * passed to its constructor.
 */
package com.ralvevel.attired.ui.stylist.photonew;

import android.os.Handler;
import android.os.Message;

class DressPhotoListHandler extends Handler{
	final DressPhotoListActivity activity;
	DressPhotoListHandler(DressPhotoListActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		activity.showPhotos();
	}
}
