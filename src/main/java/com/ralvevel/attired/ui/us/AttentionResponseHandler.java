/*
 * Callback that updates OtherActivity when a response arrives. When the parsed return code is "1",
 * it shows the success toast, sets the activity's isAttention flag, and restyles the attention
 * button with the cancel label and the gray background. The error and finish callbacks do nothing.
 */
package com.ralvevel.attired.ui.us;

import android.widget.Toast;

import com.c.a.r;
import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.util.DensityUtils;

class AttentionResponseHandler implements ResponseCallback<String> {

	final OtherActivity activity;
	
	AttentionResponseHandler(OtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int requestCode, String URL, Object Usetag,
			CharSequence error) {

	}

	@Override
	public void onFinish(int requestCode) {
		
	}

	@Override
	public void onSuccess(int requestCode, r<String> response) {
		if(response != null) {
			String json = response.d();
			BaseResponse dres = activity.gson.fromJson(json, BaseResponse.class);
			String code = dres.getReturn_code();
			
			if(code.equals("1")) {
				Toast.makeText(activity.mContext, activity.getResources().getString(R.string.attention_succeed), Toast.LENGTH_SHORT).show();
				activity.isAttention = true;
				activity.attentionButton.setText("取消关注");
				activity.attentionButton.setBackgroundResource(R.drawable.button_bg_gz_gray);
				// Padding is set after the background because setting a background drawable can
				// replace a view's padding. The values 18 and 4 are dp, converted by
				// DensityUtils.dip2px.
				activity.attentionButton.setPadding(DensityUtils.dip2px(activity.mContext, 18.0F), DensityUtils.dip2px(activity.mContext, 4.0F), DensityUtils.dip2px(activity.mContext, 18.0F), DensityUtils.dip2px(activity.mContext, 4.0F));
				
			}
		}
		
	}

}
