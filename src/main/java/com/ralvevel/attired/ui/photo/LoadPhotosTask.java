package com.ralvevel.attired.ui.photo;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.ralvevel.attired.bean.photo.ChoosePhotoResponse;
import com.ralvevel.attired.bean.photo.ImageFloder;

import java.io.File;

/**
 * 使用ContentProvider扫描手机图片
 *
 */
class  LoadPhotosTask implements Runnable {

	final PhotoListActivity activity;

	LoadPhotosTask(PhotoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 扫描所有图片
		String firstImage = null;

		Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		ContentResolver mContentResolver = activity.mContext
				.getContentResolver();

		// 只查询jpeg和png的图片
		Cursor mCursor = mContentResolver.query(mImageUri, null,
				MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
				new String[] { "image/jpeg", "image/png" }, MediaStore.Images.Media.DATE_MODIFIED);

		// Rows come oldest-modified first, since the sort column is given with no direction.
		while (mCursor.moveToNext()) {
			// 获取图片的路径
			String path = mCursor.getString(mCursor
					.getColumnIndex(MediaStore.Images.Media.DATA));

			// 拿到第一张图片的路径
			if (firstImage == null)
				firstImage = path;

			// 图片文件
			File parentFile = new File(path);
			activity.scanPhotoList.add(new ChoosePhotoResponse(false, "file://"
					+ path, parentFile));

			File cur = new File(path);// 获取父文件夹
			File parent = cur.getParentFile();
			// A path with no parent folder is still listed as a photo but is left out of folder
			// tracking.
			if (parent == null)
				continue;
			String dirPath = parent.getAbsolutePath();

			// 防止重复记录同一个文件夹
			if (activity.seenPaths.contains(dirPath)) {
				continue;
			} else {
				activity.seenPaths.add(dirPath);

				// 初始化imageFloder
				ImageFloder imageFloder = new ImageFloder();
				// The folder's first image is the first row seen from it, which is the
				// oldest-modified one.
				imageFloder.setDir(dirPath);
				imageFloder.setFirstImagePath(path);

			}

		}
		mCursor.close();

		// The activity must assign a new seenPaths before this task runs again, because the
		// contains call above reads it.
		activity.seenPaths = null;
		// 通知Handler扫描图片完成
		activity.handler.sendEmptyMessage(272);
	}
}
