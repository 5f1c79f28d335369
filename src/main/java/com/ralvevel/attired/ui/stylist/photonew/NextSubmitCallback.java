/*
 * Receives the reply to DressQuestionNextActivity's figure-photo submit. A parsed return_code of
 * "1" goes on to submitQuestion, so the question is sent only after the pictures are accepted. Any
 * other code, or an error, leaves the screen as it is.
 */
package com.ralvevel.attired.ui.stylist.photonew;

import com.c.a.r;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.net.ResponseCallback;

class NextSubmitCallback implements ResponseCallback<String> {

	NextSubmitCallback(DressQuestionNextActivity activity) {
		this.activity = activity;
	}

	final DressQuestionNextActivity activity;

	@Override
	public void onSuccess(int code, r<String> response) {
		BaseResponse baseResponse = activity.gson.fromJson(response.d(), BaseResponse.class);
		if (baseResponse.getReturn_code().equals("1")) {
			activity.submitQuestion();
		}
	}

	@Override
	public void onError(int code, String method, Object postData, CharSequence e) {
	}

	@Override
	public void onFinish(int code) {
	}

}
