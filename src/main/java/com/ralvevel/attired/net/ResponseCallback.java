/*
 * Callback that ResponseListener invokes: onSuccess for accepted bodies, onError from its
 * six-argument a, and onFinish from b.
 */
package com.ralvevel.attired.net;

import com.c.a.r;

/**
 * 网络请求回调接口
 * 
 */
public interface ResponseCallback<T> {
	public void onSuccess(int request_id, r<T> response);

	public void onError(int request_id, String url, Object rawResponse,
			CharSequence errorMsg);

	public void onFinish(int request_id);
}
