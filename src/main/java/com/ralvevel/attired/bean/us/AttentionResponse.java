/*
 * Extends BaseResponse with the list of followed users, each an AttentionList entry, kept in the
 * field named result.
 */
package com.ralvevel.attired.bean.us;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

public class AttentionResponse extends BaseResponse {
	private List<AttentionList> result;

	public List<AttentionList> getResult() {
		return result;
	}

	public void setResult(List<AttentionList> result) {
		this.result = result;
	}
	
	
}
