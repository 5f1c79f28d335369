/*
 * Response that adds a single integer flag, flg, to BaseResponse; as a primitive it reads 0 until
 * set.
 */
package com.ralvevel.attired.bean.login;

import com.ralvevel.attired.bean.BaseResponse;

/**
 * 注册+登录
 *
 */
public class IsRegisterResponse extends BaseResponse {
	private int flg;

	public int getFlg() {
		return flg;
	}
	public void setFlg(int flg) {
		this.flg = flg;
	}
}
