/*
 * Extends BaseResponse with a collocations list of PersonalCollocationsList entries, exposed
 * through a single getter and setter pair.
 */
package com.ralvevel.attired.bean.us;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

public class PersonalBelikeResponse extends BaseResponse {
	private List<PersonalCollocationsList> collocations;

	public List<PersonalCollocationsList> getCollocations() {
		return collocations;
	}

	public void setCollocations(List<PersonalCollocationsList> collocations) {
		this.collocations = collocations;
	}

	
	
}
