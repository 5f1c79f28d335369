/*
 * Handles the reply to the account-binding request sent by BindingAlipayActivity. A return_code of
 * "1" shows a success toast, then either goes back or reloads the special list through
 * loadSpecialList, depending on which screen opened the activity. Any other code shows a failure
 * toast that asks the user to check the account and bind again. Errors and finish are ignored.
 */
package com.ralvevel.attired.ui.find;

import android.widget.Toast;

import com.c.a.r;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.net.ResponseCallback;

class BindAlipayCallback implements ResponseCallback<String> {
	final BindingAlipayActivity activity;

	BindAlipayCallback(BindingAlipayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int requestCode, r<String> response) {
		if (response != null) {
			BaseResponse returnResponse = activity.gson.fromJson(response.d(),
					BaseResponse.class);
			String returnCode = returnResponse.getReturn_code();
			if (returnCode.equals("1")) {
				Toast.makeText(activity.mContext, "绑定成功", Toast.LENGTH_SHORT)
						.show();
				// When jumpActivity is null or any other value, only the toast is shown.
				if ("Double11DetailsActivity".equals(activity.jumpActivity)) {
					ActivityJump.Back(activity.mContext);
				} else if ("Double11Fragment".equals(activity.jumpActivity)) {
					activity.loadSpecialList();
				}
			} else {
				Toast.makeText(activity.mContext, "支付宝绑定失败，请检查支付宝账户后重新绑定",
						Toast.LENGTH_SHORT).show();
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
