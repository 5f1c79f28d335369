/*
 * Handles the question submission result for DressQuestionActivity. A return_code of "1" shows a
 * success toast and steps back two screens. Any other code, or an error, leaves the user on the
 * form with no message.
 */
package com.ralvevel.attired.ui.stylist.photonew;

import android.widget.Toast;

import com.c.a.r;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.net.ResponseCallback;

class PictureUploadCallback implements ResponseCallback<String> {

	PictureUploadCallback(DressQuestionActivity activity) {
		this.activity = activity;
	}

	final DressQuestionActivity activity;

	@Override
	public void onSuccess(int code, r<String> response) {
		BaseResponse baseResponse = activity.gson.fromJson(response.d(), BaseResponse.class);
		if ("1".equals(baseResponse.getReturn_code())) {
			Toast.makeText(activity.mContext, "上传成功", Toast.LENGTH_SHORT).show();
			ActivityJump.BackByStep(activity.mContext, 2);
		}
	}

	@Override
	public void onError(int code, String method, Object postData, CharSequence e) {
	}

	@Override
	public void onFinish(int code) {
	}

}
