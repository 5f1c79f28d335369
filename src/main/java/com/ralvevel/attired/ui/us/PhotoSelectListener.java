package com.ralvevel.attired.ui.us;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.util.FileUtils;
import com.ralvevel.attired.util.SelectPopupWindow;

import java.io.File;

/**
 * 头像选择：0 拍照（写入新的 ConnData.comPhotoPath，请求码 1），1 从相册选取（请求码 2）。
 */
public class PhotoSelectListener implements SelectPopupWindow.SelectListener {

	final Activity activity;

	public PhotoSelectListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(int position) {
		if (position == 0) {
			ConnData.comPhotoPath = FileUtils.generateImagePath();
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(ConnData.comPhotoPath)));
			activity.startActivityForResult(intent, 1);
		} else {
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			activity.startActivityForResult(intent, 2);
		}
	}

	@Override
	public void onCancel() {
	}
}
