/*
 * Response that adds one integer flag, flg, to BaseResponse; it reads 0 until set.
 */
package com.ralvevel.attired.bean.find;

import com.ralvevel.attired.bean.BaseResponse;

public class IsHasQuanResponse extends BaseResponse {
	private int flg;

	public int getFlg() {
		return flg;
	}

	public void setFlg(int flg) {
		this.flg = flg;
	}
}
