/*
 * Response bean that pairs the inherited return_code with a list of RebateNoneList items; the list
 * stays null until setList is called.
 */
package com.ralvevel.attired.bean.details;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

public class RebateNoneListResponse extends BaseResponse {

	private List<RebateNoneList> list ;

	public List<RebateNoneList> getList() {
		return list;
	}

	public void setList(List<RebateNoneList> list) {
		this.list = list;
	}

}
