/*
 * Receives the reply to a follow or unfollow request and, on success, switches the tapped button
 * between its followed and unfollowed looks; completion and errors do nothing.
 */
package com.ralvevel.attired.adapter.attention;

import android.graphics.Color;

import com.c.a.r;
import com.google.gson.Gson;
import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.util.DensityUtils;
import com.ralvevel.attired.views.TextView;

class AttentionRequestCallback implements ResponseCallback<String> {
	private final String action;
	final AttentionAdapter owner;
	private final TextView followButton;

	AttentionRequestCallback(AttentionAdapter owner, String action, TextView followButton) {
		this.owner = owner;
		this.action = action;
		this.followButton = followButton;
	}

	@Override
	public void onSuccess(int responseCode, r<String> response) {
		Gson gson = new Gson();
		// Gson parses the value of response.d() as a BaseResponse.
		BaseResponse base = gson.fromJson(response.d(), BaseResponse.class);
		// Only return_code "1" changes the button; any other code leaves it as it was.
		if (base.getReturn_code().equals("1")){
			// A successful follow shows "已关注" on the yellow background; a successful unfollow
			// restores "关注", which AttentionClickListener maps back to a follow request on the
			// next tap.
			if (action.equals(Constant.DO_ATTENTION)){
				followButton.setBackgroundResource(R.drawable.wenti_yellow_bg);
				followButton.setTextColor(Color.parseColor("#ff8838"));
				followButton.setText("已关注");
			}
			else{
				followButton.setBackgroundResource(R.drawable.wenti_bg);
				followButton.setTextColor(Color.parseColor("#4ab78a"));
				followButton.setText("关注");
			}
			// Padding is applied after the background change, because setting a background
			// drawable can replace the view's padding.
			followButton.setPadding(DensityUtils.dip2px(owner.mContext, 20), 0, DensityUtils.dip2px(owner.mContext, 20), 0);
		}
	}
	@Override
	public void onFinish(int responseCode) {

	}
	@Override
	public void onError(int statusCode, String statusMsg, Object errorMsg, CharSequence contentAsString) {

	}
}
