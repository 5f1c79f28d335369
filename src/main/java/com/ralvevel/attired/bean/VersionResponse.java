/*
 * Extends BaseResponse with an int flg and a message string, both read-only.
 */
package com.ralvevel.attired.bean;

/**
 * 版本检查
 */
public class VersionResponse extends BaseResponse {
	private int flg;
	private String msg;

	public int getFlg() {
		return flg;
	}

	public String getMsg() {
		return msg;
	}
}
