/*
 * Extends BaseResponse with one read-only String type.
 */
package com.ralvevel.attired.bean.register;

import com.ralvevel.attired.bean.BaseResponse;

public class RegisterResponse extends BaseResponse {
	private String type;

	public String getType() {
		return type;
	}
}
