/*
 * Response that adds a list of CollocationInfo items to BaseResponse; the setter stores the given
 * reference.
 */
package com.ralvevel.attired.bean.main;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

public class CollactionList extends BaseResponse {
	private List<CollocationInfo> list;

	public List<CollocationInfo> getList() {
		return list;
	}

	public void setList(List<CollocationInfo> list) {
		this.list = list;
	}
	
}
