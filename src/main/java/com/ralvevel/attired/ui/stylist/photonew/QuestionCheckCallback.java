/*
 * Reads the server reply to a check request made from DressQuestionActivity. When return_code is
 * "1" and flg is false, it opens DressQuestionNextActivity with the same intentType. When flg is
 * true, it submits the question directly, as type 1 with pictures or as type 2 for "NoPicture".
 */
package com.ralvevel.attired.ui.stylist.photonew;

import android.os.Bundle;
import android.widget.Toast;

import com.c.a.r;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class QuestionCheckCallback implements ResponseCallback<String> {

	QuestionCheckCallback(DressQuestionActivity activity) {
		this.activity = activity;
	}

	final DressQuestionActivity activity;

	@Override
	public void onSuccess(int code, r<String> response) {
		JSONObject j;
		try {
			j = new JSONObject(response.d());
			// A missing return_code or flg key throws JSONException, which is only printed, so the
			// screen stays unchanged.
			if ("1".equals(j.getString("return_code"))) {
				if (!j.getBoolean("flg")) {
					Bundle bundle1 = new Bundle();
					bundle1.putString("intentType", activity.intentType);
					ActivityJump.BundleJump(activity.mContext, DressQuestionNextActivity.class, bundle1);
				} else {
					if (!"NoPicture".equals(activity.intentType)) {
						if (activity.pictureListPath.size() == 0) {
							Toast.makeText(activity.mContext, "请选择要上传的图片", Toast.LENGTH_SHORT).show();
						} else {
							// requestTag is the comma-separated style id list that
							// SubmitQuestionListener left on the activity.
							activity.submitQuestion(1, activity.requestTag);
						}
					} else {
						activity.submitQuestion(2, activity.requestTag);
					}

				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(int code, String method, Object postData, CharSequence e) {
	}

	@Override
	public void onFinish(int code) {
	}

}
