/*
 * Receives a Download's reply string once per handled message; null after errors.
 */
package com.ralvevel.attired.common;

/**
 * 获取服务器数据回调
 */
public interface OnLoadDownListener {
	public void OnFinished(String _ret);
}
