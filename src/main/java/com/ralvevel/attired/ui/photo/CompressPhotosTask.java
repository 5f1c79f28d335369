/*
 * A Runnable that, for each chosen photo, decodes it with a 500 by 500 argument pair, saves it
 * with FileUtils and appends ConnData.comPhotoPath to textLines. It then sends message 1, which
 * PhotoCompileHandler answers by starting the upload.
 */
package com.ralvevel.attired.ui.photo;

import android.graphics.Bitmap;

import com.ralvevel.attired.bean.photo.ChoosePhotoResponse;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.util.FileUtils;

/**
 * 压缩所选照片并保存
 */
class  CompressPhotosTask implements Runnable {

	final PhotoTextCompileActivity activity;

	CompressPhotosTask(PhotoTextCompileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		for (int i = 0; i < activity.photoList.size(); i++) {
			Bitmap bitmap = com.c.a.c.b_2.a().a(activity.photoList.get(i)
					.getPhoto().replace("file://", ""), 500, 500);
			FileUtils.savePicture(activity.mContext, bitmap);
			activity.textLines.add(ConnData.comPhotoPath);
		}
		// The message is sent once, after the loop, so textLines holds an entry for every photo
		// before the upload reads it.
		activity.handler.sendEmptyMessage(1);
	}

}
