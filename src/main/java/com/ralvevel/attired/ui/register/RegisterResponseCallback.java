/*
 * Handles the server reply in the registration flow. On a return code of "1" it stores the login
 * details when present, fills in the fourth page's result text and moves the activity to its final
 * step. onError and onFinish do nothing, so a failed request leaves the current page as it is.
 */
package com.ralvevel.attired.ui.register;

import android.view.View;

import com.c.a.r;
import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.register.RegisterResponse;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.util.Prefs;

class RegisterResponseCallback implements ResponseCallback<String> {

	final RegisterActivity activity;

	RegisterResponseCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int statusCode, String content, Object errors,
			CharSequence msg) {
	}

	@Override
	public void onSuccess(int statusCode, r<String> response) {
		if (response != null) {
			// Gson parses the string from response.d() into a RegisterResponse. Only return code
			// "1" counts as success, and any other code changes nothing on screen.
			RegisterResponse result = activity.gson.fromJson(response.d(),
					RegisterResponse.class);
			if (result.getReturn_code().equals("1")) {
				// Only the register path carries the login reply; a perfected figure has none.
				if (activity.response != null) {
					Prefs.saveBoolean(activity.mContext, "isLogin", true);
					Prefs.saveString(activity.mContext, "nickname",
							activity.response.getNickname());
					Prefs.saveString(activity.mContext, "user_id",
							activity.response.getUser_id() + "");
					Prefs.saveString(activity.mContext, "user_icon",
							activity.response.getUser_icon());
				}
				// A zero in any of the four measurements means no figure type can be shown. The
				// no-result text is used and the type label is hidden in place of the server's
				// type.
				if (activity.hip == 0 || activity.shoulder == 0
						|| activity.waist == 0 || activity.bust == 0) {
					activity.fourthIntro.setText(activity.getResources()
							.getString(R.string.register_fouth_no));
					activity.fourthType.setVisibility(View.GONE);
				} else {
					activity.fourthType.setVisibility(View.VISIBLE);
					activity.fourthType.setText(result.getType());
				}
				// Both progress fields are set to 100 and step to 4 before startStepSwitchTask
				// runs, so that call sees the final step's values.
				activity.progressValue = 100;
				activity.progressTarget = 100;
				activity.step = 4;
				activity.canProceed = true;
				activity.startStepSwitchTask();
				activity.thirdPage.setVisibility(View.GONE);
				activity.fourthPage.setVisibility(View.VISIBLE);
				activity.nextButton.setText("立即体验");
				activity.backButton.setVisibility(View.INVISIBLE);
				activity.introduceButton.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onFinish(int statusCode) {
	}
}
