/*
 * Runs one server request per start call: it checks the context and URL, may show a loading
 * dialog, checks connectivity and then hands the URL to a DownloadThread. Every message posted to
 * handler ends in DownloadHandler, which dismisses the dialog, reacts to the code, passes retJson
 * to the listener and clears the shared fields. Problems found before the thread starts go out as
 * ERROR messages carrying their text under the "error" key.
 */
package com.ralvevel.attired.common;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ralvevel.attired.util.DialogUtils;

import org.json.JSONObject;

public class Download {

	Dialog dialog;
	Context context = null;
	String retJson = null;
	Boolean canShow = true; // 是否弹出加载进度对话框
	private Thread thread = null;
	/**
	 * Must be set before start, because the handler calls it on every message, ERROR ones
	 * included.
	 */
	OnLoadDownListener listener;
	JSONObject retJsonObject = null;

	public void setOnLoadDownListener(OnLoadDownListener _onLoadDownListener) {
		listener = _onLoadDownListener;
	}

	// 成功与失败的处理
	private final int ERROR = 0;
	/**
	 * Message codes; DownloadHandler switches on the same literals 0 to 3, so the two must stay in
	 * step.
	 */
	private final int OK = 1;
	private final int WATERMARK_OK = 2;
	private final int LOGIN=3;
	
	public void setToastInfo(String info){
	}
	// 正常处理
	Handler handler = new DownloadHandler(this);

	public Download() {
	}

	/**
	 * 服务器请求操作
	 * 
	 * @param _context
	 *            Context
	 * @param _url
	 *            String
	 */
	public void start(Context _context, String _url) {
		// With no context the handler skips the toast but still calls the listener, which then
		// gets null.
		if (_context != null) {
			context = _context;
			if (_url == null || _url.equals("")) {
				Message msg = new Message();
				Bundle bundle = new Bundle();
				bundle.putString("error", "网络不给力啊，请稍后再试！");
				msg.setData(bundle);
				msg.what = ERROR;
				handler.sendMessage(msg);
				return;
			} else {
				// The dialog is shown before the network check, so on that ERROR path only the
				// handler dismisses it.
				if (canShow) {
					dialog = DialogUtils.createLoadingDialog(context);
					dialog.show();
				}
				if (!checkNetwork()) {
					Message msg = new Message();
					Bundle bundle = new Bundle();
					bundle.putString("error", "联网失败，请检查网络后重新操作！");
					msg.setData(bundle);
					msg.what = ERROR;
					handler.sendMessage(msg);
					return;
				} else {
					thread = new DownloadThread(this, _url);
					thread.start(); // 启动线程请求数据
				}
			}
		} else {
			Message msg = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("error", "网络不给力啊，请稍后再试！");
			msg.setData(bundle);
			msg.what = ERROR;
			handler.sendMessage(msg);

		}
	}

	/**
	 * Needs context to be non-null; start assigns it before calling here. No active network counts
	 * as unavailable.
	 */
	private boolean checkNetwork() {
		ConnectivityManager conMger = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = conMger.getActiveNetworkInfo();
		if (activeNetInfo != null) {
			return activeNetInfo.isAvailable(); // 网络是否可用
		}
		return false;
	}

	/**
	 * 停止请求
	 */
	public void stop() {
		// Only interrupts and forgets the thread; nothing is posted here, so the dialog and
		// listener are left as they are.
		if (thread != null) {
			thread.interrupt();
			thread = null;
		}
	}

	/**
	 * 是否显示加载进度
	 * 
	 * @param _canShow
	 *            Boolean
	 */
	public void showDownloadStatus(Boolean _canShow) {
		canShow = _canShow;
	}

	/**
	 * 退出加载过程
	 */
	public void cancelDownload() {
		if (canShow) {
		}
	}

	/**
	 * 当前网络状态
	 * 
	 * @return 网络类型，无网络时为-1
	 */
	public int getConnectType() {
		// Returns a ConnectivityManager TYPE_ value. context is set only from start until the
		// handler's reply; outside that the application context answers.
		ConnectivityManager conMger = (ConnectivityManager) (context != null ? context : BaseApplication.getInstance()).getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = conMger.getActiveNetworkInfo();
		if (activeNetInfo != null) {
			return activeNetInfo.getType();
		}
		return -1;
	}
}
