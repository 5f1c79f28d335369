/*
 * Runs the background-image upload for UsHomeFragment. Message 1, sent after a header crop is
 * compressed and saved, uploads ConnData.comPhotoPath to UPDATE_BACKIMAGE with the user id.
 * BackgroundUploadCallback then receives this handler, through which it reaches the fragment's
 * header view and bitmap.
 */
package com.ralvevel.attired.ui.us;

import android.os.Handler;
import android.os.Message;

import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.util.PictureUploader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class UsHomeHandler extends Handler{
	final UsHomeFragment fragment;
	
	UsHomeHandler(UsHomeFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Only what 1 is handled; any other message code is ignored.
		switch (msg.what) {
		case 1:
			Map<String, String> params = new HashMap<String, String>();
			params.put("id", ConnData.user_id);
			List<String> images = new ArrayList<String>();
			images.add(ConnData.comPhotoPath);
			PictureUploader uploader = new PictureUploader();
			uploader.upload(fragment.getActivity(), Constant.UPDATE_BACKIMAGE, params, images);
			uploader.setListener(new BackgroundUploadCallback(this) );
			break;
		}
	}
}
