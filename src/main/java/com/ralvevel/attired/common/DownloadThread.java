package com.ralvevel.attired.common;

import android.os.Bundle;
import android.os.Message;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Download's request thread: GETs the url (its params in the query string) and hands the reply to
 * DownloadHandler: OK with the JSON, LOGIN when the reply is 0 (session over), ERROR on failure.
 */
class DownloadThread extends Thread {

	final Download download;
	private final String url;

	DownloadThread(Download download, String url) {
		this.download = download;
		this.url = url;
	}

	@Override
	public void run() {
		Message msg = new Message();
		try {
			URL u = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) u.openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try {
				InputStream in = conn.getInputStream();
				try {
					byte[] buf = new byte[4096];
					for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
				} finally {
					in.close();
				}
			} finally {
				conn.disconnect();
			}
			String body = out.toString("UTF-8");
			if ("0".equals(body)) {
				msg.what = 3;
			} else {
				download.retJsonObject = new JSONObject(body);
				download.retJson = body;
				msg.what = 1;
			}
		} catch (Exception e) {
			Bundle bundle = new Bundle();
			bundle.putString("error", "网络不给力啊，请稍后再试！");
			msg.setData(bundle);
			msg.what = 0;
		}
		download.handler.sendMessage(msg);
	}
}
