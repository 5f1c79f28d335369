/*
 * On message 1 it closes the loading dialog and posts the description, user_id, figure_id and the
 * paths in textLines to Constant.ADD_COLLOCATION through PictureUploader. The reply goes to
 * CollocationSubmitCallback, which gets this handler so it can reach the activity.
 */
package com.ralvevel.attired.ui.photo;

import android.os.Handler;
import android.os.Message;

import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.util.PictureUploader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  处理搭配 照片的 Handler
 */
class PhotoCompileHandler extends Handler {

	final PhotoTextCompileActivity activity;

	PhotoCompileHandler(PhotoTextCompileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any message code other than 1 is ignored.
		switch (msg.what) {
		case 1:
			activity.loadingDialog.dismiss();
			Map<String, String> params = new HashMap<String, String>();
			params.put("content", activity.contentEdit.getText().toString());
			params.put("user_id", ConnData.user_id);
			// figure_id is sent as text; for example, 7 becomes "7".
			params.put("figure_id", activity.figure_id + "");
			// textLines is copied entry by entry, so the uploader gets its own list.
			List<String> paths = new ArrayList<String>();
			for (int i = 0; i < activity.textLines.size(); i++) {
				paths.add(activity.textLines.get(i));
			}
			PictureUploader photoUploader = new PictureUploader();
			photoUploader.upload(activity.mContext, Constant.ADD_COLLOCATION,
					params, paths);
			photoUploader.setListener(new CollocationSubmitCallback(this));
			break;
		}
	}

}
