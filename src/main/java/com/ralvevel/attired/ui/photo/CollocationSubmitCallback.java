/*
 * Handles the server reply to a collocation upload that PhotoCompileHandler started. It parses the
 * reply with the activity's Gson into BaseResponse. On return_code "1" it reads collocation_id
 * from the raw JSON and opens PhotoUpdataSucceedActivity, passing that id under the key "id". An
 * empty reply, any other return code, or a collocation_id that can't be read all end in the same
 * short toast.
 */
package com.ralvevel.attired.ui.photo;

import android.os.Bundle;
import android.widget.Toast;

import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.util.PictureUploader;
import com.ralvevel.attired.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CollocationSubmitCallback implements PictureUploader.UploadCallback {

	/**
	 * The handler that started the upload; it is used only to reach its activity's title bar, Gson
	 * and context.
	 */
	final PhotoCompileHandler parent;

	CollocationSubmitCallback(PhotoCompileHandler parent) {
		this.parent = parent;
	}

	@Override
	public void onUploaded(String result) {
		// Any result re-enables the submit button that PhotoCompileTitleBarListener
		// disabled.
		parent.activity.titleBar.setRightButtonClickable(true);
		if (!StringUtils.isEmpty(result)) {
			if (result != null) {
				BaseResponse base = parent.activity.gson.fromJson(result,
						BaseResponse.class);
				// The code is compared as a string, so a reply with return_code "0" or any other
				// value takes the else branch.
				if (base.getReturn_code().equals("1")) {
					int id;
					try {
						// The raw reply is parsed a second time because here only the return code
						// is taken from BaseResponse.
						JSONObject json = new JSONObject(result);
						// getInt throws JSONException when the key is missing or its value can't
						// be read as a number, and that lands in the catch below.
						id = json.getInt("collocation_id");

						Bundle bundle = new Bundle();
						bundle.putInt("id", id);
						ActivityJump.BundleJump(parent.activity.mContext,
								PhotoUpdataSucceedActivity.class, bundle);
					} catch (JSONException e) {
						e.printStackTrace();
						Toast.makeText(parent.activity.mContext, "网络不给力啊，请稍后再试！",
								Toast.LENGTH_SHORT).show();;
					}
				} else {
					Toast.makeText(parent.activity.mContext, "网络不给力啊，请稍后再试！",
							Toast.LENGTH_SHORT).show();;
				}
			} else {
				Toast.makeText(parent.activity.mContext, "网络不给力啊，请稍后再试！",
						Toast.LENGTH_SHORT).show();;
			}
		} else {
			Toast.makeText(parent.activity.mContext, "网络不给力啊，请稍后再试！",
					Toast.LENGTH_SHORT).show();
		}
	}

}
