/*
 * Handles the reply to the request sent by DialogUtils.requestDetails. On success it parses the
 * value of response.d() with Gson into a BaseResponse. When the return code is "1", it closes the
 * shared detail menu through DialogUtils.dialog and shows the success toast. Any other return
 * code, the finish event and errors do nothing.
 */
package com.ralvevel.attired.util;

import android.content.Context;
import android.widget.Toast;

import com.c.a.r;
import com.google.gson.Gson;
import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.net.ResponseCallback;

class DetailsRequestCallback implements ResponseCallback<String> {
	private final Context context;
	
	DetailsRequestCallback(Context context) {
		this.context = context;
	}
	
	@Override
	public void onSuccess(int code, r<String> response) {
		BaseResponse baseResponse=new Gson().fromJson(
				response.d(),BaseResponse.class);
		if(baseResponse.getReturn_code().equals("1")){
			DialogUtils.dialog.dismiss();
			Toast.makeText(context, context.getResources().getString(R.string.
					request_details_succeed),
					Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onFinish(int code) {
	}
	
	@Override
	public void onError(int code, String message, Object errorResponse,
			CharSequence throwable) {
	}
}
