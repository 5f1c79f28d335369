package com.ralvevel.attired.ui.stylist.photonew;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.ralvevel.attired.bean.photo.ChoosePhotoResponse;
import com.ralvevel.attired.bean.photo.ImageFloder;
import com.ralvevel.attired.util.LogUtils;

import java.io.File;

class LoadImagesTask implements Runnable {

	final DressPhotoListActivity activity;

	LoadImagesTask(DressPhotoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		ContentResolver mContentResolver = activity.mContext.getContentResolver();
		// 只查询jpeg和png的图片
		Cursor mCursor = mContentResolver.query(mImageUri, null, MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?", new String[] { "image/jpeg", "image/png" }, MediaStore.Images.Media.DATE_MODIFIED);
		// The sort clause has no ASC or DESC, so rows come back oldest-modified first, and
		// firstImage ends up as the oldest matching image.
		String firstImage = null;

		while (mCursor.moveToNext()) {
			// 获取图片的路径
			String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
			LogUtils.logDebug("picture==>", path);
			File file = new File(path);
			// 记录第一张图片路径
			activity.photos.add(new ChoosePhotoResponse(false, "file://" + path, file));
			if (firstImage == null)
				firstImage = path;
			// 获取该图片的父路径名
			File parentFile = new File(path).getParentFile();
			if (parentFile == null) {
				continue;
			}
			String dirPath = parentFile.getAbsolutePath();
			// pathSet keeps only the first photo seen in each folder in the else branch. pathSet
			// is null after the scan, so it must be recreated before this task can run again on
			// the same activity.
			if (activity.pathSet.contains(dirPath)) {
				continue;
			} else {
				activity.pathSet.add(dirPath);
				// 初始化imageFloder
				ImageFloder imageFloder = new ImageFloder();
				imageFloder.setDir(dirPath);
				imageFloder.setFirstImagePath(path);
			}
		}
		mCursor.close();
		// 扫描完成，辅助的HashSet也就可以释放内存了
		activity.pathSet = null;
		// The message goes out only after every row is added and the cursor is closed, so the
		// handler always sees the full photos list.
		activity.handler.sendEmptyMessage(272);
	}
}
