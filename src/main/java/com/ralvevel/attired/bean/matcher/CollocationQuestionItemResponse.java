/*
 * Response that adds a list of CollocationQuestionItem entries to BaseResponse; the list is stored
 * and returned by reference.
 */
package com.ralvevel.attired.bean.matcher;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

public class CollocationQuestionItemResponse extends BaseResponse {
	private List<CollocationQuestionItem> list;

	public List<CollocationQuestionItem> getList() {
		return list;
	}

	public void setList(List<CollocationQuestionItem> list) {
		this.list = list;
	}

}
