/*
 * Builds a request for url through l.a and passes it name/value pairs through b (Connection,
 * token, user, version, os) along with the params. It logs them, then queues the request under id
 * 0 on the shared RequestManager with a ResponseListener that carries the loading dialog and the
 * caller's callback. token, user_id and versionCode are cached in ConnData statics and looked up
 * again only when empty. The request is returned after it has been queued.
 */
package com.ralvevel.attired.net;

import android.app.Dialog;
import android.content.Context;

import com.c.a.l;
import com.c.a.n;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.util.DeviceInfo;
import com.ralvevel.attired.util.DialogUtils;
import com.ralvevel.attired.util.LogUtils;
import com.ralvevel.attired.util.Prefs;
import com.ralvevel.attired.util.StringUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 执行网络请求的辅助类
 * 
 */
public class RequestHelper {

	public static n<String> postRequest(final Context context,
			final String url, String method, boolean isShowDialog,
			Map<String, String> params, final ResponseCallback<String> callback) {
		final boolean showDialog = isShowDialog;
		n<String> mRequest = l.a(url, 1);
		// 设置保持连接
		if (android.os.Build.VERSION.SDK_INT > 19) {
			mRequest.b("Connection", "keep-alive");
		} else {
			mRequest.b("Connection", "close");
		}
		mRequest.a(10000);
		mRequest.b(10000);
		// Prefs is read only while the cached value is empty, so later calls skip the lookup until
		// ConnData.clear empties it.
		if (StringUtils.isEmpty(ConnData.token)) {
			ConnData.token = Prefs.getString2(context, "token");
		}
		if (StringUtils.isEmpty(ConnData.user_id)) {
			ConnData.user_id = Prefs.getString2(context, "user_id");
		}

		if (!StringUtils.isEmpty(ConnData.token)) {
			mRequest.b("token", ConnData.token);
		}
		if (!StringUtils.isEmpty(ConnData.user_id)) {
			mRequest.b("user", ConnData.user_id);
		}
		if (StringUtils.isEmpty(ConnData.versionCode)) {
			ConnData.versionCode = DeviceInfo.getVersionName(context);
		}
		mRequest.b("version", ConnData.versionCode);

		mRequest.b("os", "2");

		LogUtils.logDebug("URL==>", url);

		// params must be non-null because size() is called on it; when it is empty, a
		// Content-Length of 0 goes through a instead.
		if (params.size() > 0) {
			mRequest.a(params);
		} else {
			mRequest.a("Content-Length", "0");
		}

		System.out.println(mRequest.k() + "==>");
		Iterator<Entry<String, String>> iterator = params.entrySet()
				.iterator();
		while (iterator.hasNext()) {
			Entry<String, String> entry = iterator.next();
			LogUtils.logDebug("URL==>", entry.getKey() + "===>" + entry.getValue());
		}

		// A dialog is created on every call, even when isShowDialog is false; ResponseListener
		// only shows it when showDialog is true.
		final Dialog dialog = DialogUtils.createLoadingDialog(context);
		RequestManager.getInstance().enqueue(
				context,
				0,
				mRequest,
				new ResponseListener(showDialog, dialog, url, context,
						callback));
		return mRequest;
	}
}
