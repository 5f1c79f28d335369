/*
 * Completes an unfollow on another user's page. On return code "1" it shows the cancel-succeeded
 * string, sets OtherActivity.isAttention to false and restyles attentionButton back to the follow
 * state.
 */
package com.ralvevel.attired.ui.us;

import android.widget.Toast;

import com.c.a.r;
import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.util.DensityUtils;

class OtherCancelAttentionCallback implements ResponseCallback<String> {

	OtherCancelAttentionCallback(OtherActivity activity1) {
		this.activity = activity1;
	}
	
	final OtherActivity activity;

	@Override
	public void onSuccess(int what, r<String> response) {
		if(response != null){
			BaseResponse baseresponse = activity.gson.fromJson(response.d(), BaseResponse.class);
			if(baseresponse.getReturn_code().equals("1")){
				Toast.makeText(activity.mContext, activity.getResources().getString(R.string.cancel_attention_succeed), Toast.LENGTH_SHORT).show();
				activity.isAttention=false;
				activity.attentionButton.setText("关注");
				activity.attentionButton.setBackgroundResource(R.drawable.button_bg_gz);
				// Padding is set again after the background, because setting a background drawable
				// can replace the view's padding. The 18dp sides and 4dp top and bottom match
				// OtherUserCallback's styling.
				activity.attentionButton.setPadding(DensityUtils.dip2px(activity.mContext, 18.0F), DensityUtils.dip2px(activity.mContext, 4.0F), DensityUtils.dip2px(activity.mContext, 18.0F), DensityUtils.dip2px(activity.mContext, 4.0F));
			}
		}
	}

	@Override
	public void onFinish(int what) {}

	@Override
	public void onError(int what, String url, Object tag, CharSequence error) {}

}
