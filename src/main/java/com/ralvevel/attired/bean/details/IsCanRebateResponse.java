/*
 * Extends BaseResponse with one read-only boolean flg, false unless filled.
 */
package com.ralvevel.attired.bean.details;

import com.ralvevel.attired.bean.BaseResponse;

public class IsCanRebateResponse extends BaseResponse {
	private boolean flg;

	public boolean isFlg() {
		return flg;
	}
}
