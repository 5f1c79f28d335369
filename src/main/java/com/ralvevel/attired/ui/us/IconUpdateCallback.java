/*
 * Handles the server reply to UsHomeFragment.updateUserIcon: Gson parses the response's string
 * into a BaseResponse, and only return code "1" puts the bitmap into the round avatar view.
 */
package com.ralvevel.attired.ui.us;

import android.graphics.Bitmap;

import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.net.ResponseCallback;

class IconUpdateCallback implements ResponseCallback<String>{

	/**
	 * The bitmap is captured at construction and shown only after the server accepts the change,
	 * so this class changes the avatar only on a confirmed update.
	 */
	private final Bitmap bitmap;
	final UsHomeFragment fragment;
	
	IconUpdateCallback(UsHomeFragment fragment, Bitmap bitmap){
		this.fragment = fragment;
		this.bitmap = bitmap;
	}
	
	@Override
	public void onSuccess(int code, com.c.a.r<String> response) {
		BaseResponse baseResponse = fragment.gson.fromJson(response.d(), BaseResponse.class);
		if (baseResponse.getReturn_code().equals("1")) {
			fragment.photoImage.setImageBitmap(bitmap);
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
