/*
 * Response that adds a list of FindAttentionList items to BaseResponse; the field is named
 * collocations even though its element type is FindAttentionList.
 */
package com.ralvevel.attired.bean.find;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

public class FindAttentionResponse extends BaseResponse {
	private List<FindAttentionList> collocations;

	public List<FindAttentionList> getCollocations() {
		return collocations;
	}

	public void setCollocations(List<FindAttentionList> collocations) {
		this.collocations = collocations;
	}
	
}
