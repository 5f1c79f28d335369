/*
 * Turns queue events for one RequestHelper request into dialog, toast and callback actions. The
 * two-argument a screens the text from d(). A value of "0" is handled as a session timeout; an
 * <html> prefix, or a return_code of -1 or of 1000 and above, gives a toast; only the rest reaches
 * onSuccess. a(int) and b(int) show and dismiss the dialog only when showDialog is set, and b then
 * always calls onFinish. The six-argument a shows a toast and calls onError with the stored url.
 */
package com.ralvevel.attired.net;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.c.a.m;
import com.c.a.r;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.util.LogUtils;
import com.ralvevel.attired.util.Prefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 异步操作结果的监听器
 * 
 */
class ResponseListener implements m<String> {

	private final boolean showDialog;
	private final Dialog dialog;
	private final String url;
	private final Context context;
	private final ResponseCallback<String> callback;

	ResponseListener(boolean showDialog, Dialog dialog, String url,
			Context context, ResponseCallback<String> callback) {
		this.showDialog = showDialog;
		this.dialog = dialog;
		this.url = url;
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void a(int requestId) {
		if (showDialog && dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}

	@Override
	public void a(int requestId, r<String> response) {
		LogUtils.logDebug("JSON==>", url+"==>"+response.d());
		if (response != null) {
			if (response.c() == 200) {
				if ("0".equals(response.d())) {
					// VERSION_UPDATA_NEW is exempt, so a "0" body from that url neither logs out
					// nor shows a toast.
					if (!url.equals(Constant.VERSION_UPDATA_NEW)) {
						Toast.makeText(context, "会话超时，请重新登陆", Toast.LENGTH_SHORT)
								.show();

						// Besides returning to login, ConnData and Prefs are cleared, so
						// RequestHelper looks the token and user_id up again on its next call.
						ActivityJump.BackToLogin(context);
						ConnData.clear();
						Prefs.clearPrefs(context);
					}
				} else if (response.d().startsWith("<html>")) {
					Toast.makeText(context, "服务器异常！", Toast.LENGTH_SHORT).show();
				} else {
					try {
						JSONObject jsonObject = new JSONObject(response.d());
						String return_code = jsonObject.getString("return_code");
						if ("-1".equals(return_code)) { /* -1为网络异常 */
							Toast.makeText(context, "网络不给力啊，请稍后再试！",
									Toast.LENGTH_SHORT).show();
						} else if (Integer.parseInt(return_code) >= 1000) {
							Toast.makeText(context,
									"服务器异常(" +
											return_code +
											")",
									Toast.LENGTH_SHORT).show();
						} else {
							callback.onSuccess(requestId, response);
						}
					} catch (JSONException e) {
						// Only JSONException is caught; a body with no return_code key also lands
						// here, and no callback runs for it.
						e.printStackTrace();
					}
				}

			} else {
				// Any c() value other than 200 shows just that number as a toast, and onError is
				// not called on this path.
				Toast.makeText(context, response.c()+"", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void b(int requestId) {
		if (showDialog && dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		callback.onFinish(requestId);
	}

	@Override
	public void a(int request_id, String url, Object rawResponse,
			CharSequence errorMsg, int statusCode, long contentLength) {
		Toast.makeText(context, "网络不给力啊，请稍后再试！",
				Toast.LENGTH_SHORT).show();
		LogUtils.logDebug("JSON==>", errorMsg.toString());
		callback.onError(request_id, this.url, rawResponse, errorMsg);
	}

}
