/*
 * Response that adds a list of Double11List items and an integer quan_rest to the BaseResponse
 * fields.
 */
package com.ralvevel.attired.bean.find;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

public class Double11Response extends BaseResponse {
	private List<Double11List> list;

	/**
	 * As a primitive int, quan_rest reads 0 until set, so 0 cannot be told apart from never set.
	 */
	private int quan_rest;

	public List<Double11List> getList() {
		return list;
	}

	public void setList(List<Double11List> list) {
		this.list = list;
	}

	public int getQuan_rest() {
		return quan_rest;
	}

	public void setQuan_rest(int quan_rest) {
		this.quan_rest = quan_rest;
	}

}
