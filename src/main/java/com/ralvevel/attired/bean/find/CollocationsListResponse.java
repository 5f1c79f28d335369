/*
 * Response that adds a list of CollocationsList entries to the BaseResponse fields; the setter
 * stores the given list reference as is.
 */
package com.ralvevel.attired.bean.find;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

public class CollocationsListResponse extends BaseResponse {
	private List<CollocationsList> collocations;

	public List<CollocationsList> getCollocations() {
		return collocations;
	}

	public void setCollocations(List<CollocationsList> collocations) {
		this.collocations = collocations;
	}
	
}
