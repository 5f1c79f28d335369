/*
 * Extends BaseResponse with one int state that callers can read but not set.
 */
package com.ralvevel.attired.bean;

public class IsReadResponse extends BaseResponse {
	private int state;//1有未读消息，0没有

	public int getState() {
		return state;
	}
}
