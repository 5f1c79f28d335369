/*
 * Handles the reply to a request sent from BindingAlipayActivity. It parses the reply with the
 * activity's Gson into AddQuanResponse. Only when the activity was opened from "Double11Fragment"
 * does it open Money0Activity through ActivityJump.JumpNoBackOneActivity, passing the reply's
 * return_code and num in a Bundle. The finish and error callbacks do nothing.
 */
package com.ralvevel.attired.ui.find;

import android.os.Bundle;

import com.c.a.r;
import com.ralvevel.attired.bean.find.AddQuanResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.net.ResponseCallback;

class AddQuanCallback implements ResponseCallback<String> {
	final BindingAlipayActivity activity;

	AddQuanCallback(BindingAlipayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int requestCode, r<String> response) {
		if (response != null) {
			AddQuanResponse returnResponse = activity.gson.fromJson(
					response.d(), AddQuanResponse.class);
			String returnCode = returnResponse.getReturn_code();
			Bundle bundle = new Bundle();
			bundle.putString("return_code", returnCode);
			// Concatenating with "" stores num as text whatever its type, so 5 is passed as "5".
			bundle.putString("num", returnResponse.getNum() + "");
			// Putting the constant first keeps a null jumpActivity from throwing. For any other
			// origin the parsed reply is dropped.
			if ("Double11Fragment".equals(activity.jumpActivity)) {
				ActivityJump.JumpNoBackOneActivity(activity,
						Money0Activity.class, bundle);
			}
		}
	}

	@Override
	public void onFinish(int requestCode) {
	}

	@Override
	public void onError(int requestCode, String resultCode, Object response,
			CharSequence reason) {
	}

}
