package com.ralvevel.attired.ui.us;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.ralvevel.attired.util.SelectPopupWindow;

import java.io.File;

/**
 * 头部背景图选择：0 拍照（写入 tempPhotoPath，请求码 1），1 从相册选取（请求码 2）。
 */
class HeaderBgItemClickListener implements SelectPopupWindow.SelectListener {

	final UsHomeFragment fragment;
	private final int cameraCode, pickCode;

	HeaderBgItemClickListener(UsHomeFragment fragment) {
		this(fragment, 1, 2);
	}

	HeaderBgItemClickListener(UsHomeFragment fragment, int cameraCode, int pickCode) {
		this.fragment = fragment;
		this.cameraCode = cameraCode;
		this.pickCode = pickCode;
	}

	@Override
	public void onSelect(int position) {
		if (position == 0) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(fragment.tempPhotoPath)));
			fragment.startActivityForResult(intent, cameraCode);
		} else {
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			fragment.startActivityForResult(intent, pickCode);
		}
	}

	@Override
	public void onCancel() {
	}
}
