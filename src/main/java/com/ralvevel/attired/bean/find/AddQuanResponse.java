/*
 * Extends BaseResponse with a single read-only int num.
 */
package com.ralvevel.attired.bean.find;

import com.ralvevel.attired.bean.BaseResponse;

public class AddQuanResponse extends BaseResponse {
	private int num;

	public int getNum() {
		return num;
	}
}
