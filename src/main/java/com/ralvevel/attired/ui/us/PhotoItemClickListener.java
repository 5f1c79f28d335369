package com.ralvevel.attired.ui.us;

/**
 * 头像选择：0 拍照（写入 tempPhotoPath，请求码 5），1 从相册选取（请求码 6）。
 */
class PhotoItemClickListener extends HeaderBgItemClickListener {

	PhotoItemClickListener(UsHomeFragment fragment) {
		super(fragment, 5, 6);
	}
}
