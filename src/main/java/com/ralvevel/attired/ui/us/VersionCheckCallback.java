/*
 * Reacts to a version check from AboutActivity when the return code is "1". Flag 2 offers an
 * optional update in a two-button dialog. Flag 3 shows a one-button dialog whose button opens the
 * site and closes the activity. Any other flag shows a toast saying the app is current.
 */
package com.ralvevel.attired.ui.us;

import android.widget.Toast;

import com.c.a.r;
import com.ralvevel.attired.bean.VersionResponse;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.util.DialogUtils;

class VersionCheckCallback implements ResponseCallback<String> {
	
	VersionCheckCallback(AboutActivity activity1) {
		this.activity = activity1;
	}
	
	final AboutActivity activity;

	@Override
	public void onSuccess(int what, r<String> response) {
		VersionResponse result = activity.gson.fromJson(response.d(), VersionResponse.class);
		if (result.getReturn_code().equals("1")) {
			// The stored activity.dialog is what the site listeners dismiss, reached through this
			// callback's activity field.
			int flg = result.getFlg();
			String msg = result.getMsg();
			if (flg == 2) {// 弹出对话框提示更新
				activity.dialog = DialogUtils.showDoubleButtonDialog(activity,
						msg, "提示", new OpenSiteDismissListener(this));
			}else if(flg == 3){
				activity.dialog = DialogUtils.showOneButtonDialog(activity, "提示", msg, new OpenSiteFinishListener(this));
				activity.dialog.show();
			} else {
				Toast.makeText(activity.mContext, "已是最新版本", Toast.LENGTH_SHORT).show();
			}
		}

	}

	@Override
	public void onFinish(int what) {
	}

	@Override
	public void onError(int what, String url, Object tag, CharSequence error) {
	}
}
