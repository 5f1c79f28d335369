/*
 * Response that adds a list of CollocationPic items to BaseResponse; the list is stored and
 * returned as given.
 */
package com.ralvevel.attired.bean.main;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

public class AdapterList extends BaseResponse {
	private List<CollocationPic> list;

	public List<CollocationPic> getList() {
		return list;
	}

	public void setList(List<CollocationPic> list) {
		this.list = list;
	}

}
