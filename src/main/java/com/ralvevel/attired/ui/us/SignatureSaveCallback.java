/*
 * Handles the reply to a signature update from SignatureActivity. On return code "1" it shows a
 * success toast, returns the new signature as the "signature" extra with RESULT_OK, and leaves the
 * screen.
 */
package com.ralvevel.attired.ui.us;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.net.ResponseCallback;

class SignatureSaveCallback implements ResponseCallback<String>{

	final SignatureActivity activity;
	private final String signature;
	
	SignatureSaveCallback(SignatureActivity activity, String signature){
		this.activity = activity;
		this.signature = signature;
	}
	
	@Override
	public void onSuccess(int code, com.c.a.r<String> response) {
		BaseResponse baseResponse = activity.gson.fromJson(response.d(), BaseResponse.class);
		// Putting the literal first means a missing return code counts as failure instead of
		// throwing.
		if ("1".equals(baseResponse.getReturn_code())) {
			Toast.makeText(activity.mContext, "签名修改成功", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.putExtra("signature", signature);
			// setResult is called before ActivityJump.Back so the result is in place before the
			// screen is left.
			activity.setResult(Activity.RESULT_OK, intent);
			ActivityJump.Back(activity.mContext);
		}
	}

	@Override
	public void onError(int errorNo, String strMsg, Object rawData,
			CharSequence response) {
		
	}

	@Override
	public void onFinish(int code) {
		
	}
	
}
