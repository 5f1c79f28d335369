/*
 * Response that adds a special_list of SpecialList items to BaseResponse; the setter keeps the
 * given reference.
 */
package com.ralvevel.attired.bean.find;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

public class SpecialResponse extends BaseResponse {
	private List<SpecialList> special_list;

	public List<SpecialList> getSpecial_list() {
		return special_list;
	}

	public void setSpecial_list(List<SpecialList> special_list) {
		this.special_list = special_list;
	}

}
