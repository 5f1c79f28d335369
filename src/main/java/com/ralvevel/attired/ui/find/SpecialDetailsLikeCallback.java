/*
 * Handles the reply to a like in SpecialDetailsActivity. On return_code "1" it shows a toast,
 * switches the like icon, sets canLike to false and increments the shown like count. Other codes,
 * errors and finish do nothing.
 */
package com.ralvevel.attired.ui.find;

import android.widget.Toast;

import com.c.a.r;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.net.ResponseCallback;

class SpecialDetailsLikeCallback implements ResponseCallback<String> {
	final SpecialDetailsActivity activity;

	SpecialDetailsLikeCallback(SpecialDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int requestCode, r<String> response) {
		if (response != null) {
			BaseResponse returnResponse = activity.gson.fromJson(
					response.d(), BaseResponse.class);
			String result = returnResponse.getReturn_code();
			if (result.equals("1")) {
				Toast.makeText(activity.mContext, "点赞成功", Toast.LENGTH_SHORT)
						.show();
				activity.setLikeIcon();
				activity.canLike = false;
				// The count is read back from the text view, so "12" becomes "13". This relies on
				// the text holding a plain integer, as SpecialDetailsCallback writes it.
				activity.likeCountText.setText((Integer.parseInt(activity.likeCountText
						.getText().toString()) + 1) + "");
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
