/*
 * Finishes each Download request on the thread that built the handler: it dismisses the loading
 * dialog, reacts to the message code, hands retJson to the listener, then sets retJson,
 * retJsonObject and context to null for the next start.
 */
package com.ralvevel.attired.common;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;

class DownloadHandler extends Handler {
    
    final Download download;
    
    DownloadHandler(Download download) { 
        this.download = download;
    }
    
    @Override
    public void handleMessage(Message msg) {
        if (download.canShow && download.dialog != null) {
            download.dialog.dismiss();
        }
        switch (msg.what) {
            case 1:
                // OK: a return_code of "-1" in the parsed reply shows a network toast; the parsed
                // object is dropped either way, even after a JSONException.
                if (download.retJson != null && download.retJsonObject != null) {
                    try {
                        String ret = download.retJsonObject.getString("return_code");
                        if ("-1".equals(ret)) {
                            Toast.makeText(download.context, "网络不给力啊，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }
                        download.retJsonObject = null;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        download.retJsonObject = null;
                    }
                }
                break;
            case 2:
                if (download.retJson != null) {
                }
                break;
            case 3:
                // LOGIN: shows a session-timeout toast, then calls ActivityJump.BackToLogin with
                // the same context.
                Toast.makeText(download.context, "会话超时，请重新登陆！", Toast.LENGTH_SHORT).show();
                ActivityJump.BackToLogin(download.context);
                break;
            case 0:
                // ERROR: results are cleared first, so the listener below receives null.
                download.retJson = null;
                download.retJsonObject = null;
                if (download.context != null) {
                    Toast.makeText(download.context, msg.getData().getString("error"), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
        // Runs for every code, unknown ones included.
        download.listener.OnFinished(download.retJson);
        download.retJson = null;
        download.retJsonObject = null;
        download.context = null;
    }
}
