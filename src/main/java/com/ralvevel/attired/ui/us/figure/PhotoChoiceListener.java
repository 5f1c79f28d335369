package com.ralvevel.attired.ui.us.figure;

import com.ralvevel.attired.ui.us.PhotoSelectListener;

/**
 * 头像选择，与 PhotoSelectListener 相同：0 拍照（请求码 1），1 从相册选取（请求码 2）。
 */
class PhotoChoiceListener extends PhotoSelectListener {

	PhotoChoiceListener(FinishBodyDataActivity activity) {
		super(activity);
	}
}
