/*
 * Handles the reply to a four-dimension request. When the parsed return code is "1", it puts
 * findDataButton into the same relabelled, unclickable state that DetailLoadCallback uses for
 * status "2" and shows a short toast. Other codes and errors leave the screen unchanged.
 */
package com.ralvevel.attired.ui.stylist.stylist.matcher;

import android.widget.Toast;

import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.net.ResponseCallback;

class FourDimsSubmitCallback implements ResponseCallback<String> {
		
	final CollocationQuestionItemActivity activity;
	
	FourDimsSubmitCallback(CollocationQuestionItemActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(int statusCode, com.c.a.r<String> response) {
		BaseResponse baseResponse = activity.gson.fromJson(response.d(),
				BaseResponse.class);
		if ("1".equals(baseResponse.getReturn_code())) {
			activity.findDataButton.setText("已索要");
			activity.findDataButton.setClickable(false);
			Toast.makeText(activity.mContext, "索要四围成功，待用户完善后，红帮君会及时通知您！", Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onFinish(int statusCode) {
		
	}

	@Override
	public void onError(int errorCode, String msg,Object errorObj, CharSequence responseString) {
		
	}
}
