/*
 * Handles the final submission result for DressQuestionNextActivity. A return_code of "1" shows a
 * success toast and steps back three screens at once; PictureUploadCallback steps back two screens
 * on the shorter path. Other codes and errors give no feedback.
 */
package com.ralvevel.attired.ui.stylist.photonew;

import android.widget.Toast;

import com.c.a.r;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.net.ResponseCallback;

class NextUploadCallback implements ResponseCallback<String> {

	NextUploadCallback(DressQuestionNextActivity activity) {
		this.activity = activity;
	}

	final DressQuestionNextActivity activity;

	@Override
	public void onSuccess(int code, r<String> response) {
		BaseResponse baseResponse = activity.gson.fromJson(response.d(), BaseResponse.class);
		// Comparing from the literal side means a null return_code simply counts as a failure
		// instead of throwing.
		if ("1".equals(baseResponse.getReturn_code())) {
			Toast.makeText(activity.mContext, "上传成功", Toast.LENGTH_SHORT).show();
			ActivityJump.BackByStep(activity.mContext, 3);
		}
	}

	@Override
	public void onError(int code, String method, Object postData, CharSequence e) {
	}

	@Override
	public void onFinish(int code) {
	}

}
