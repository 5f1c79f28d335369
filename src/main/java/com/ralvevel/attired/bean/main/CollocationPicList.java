/*
 * Response that adds a list of CollocationPic items and an integer is_complete marker to
 * BaseResponse.
 */
package com.ralvevel.attired.bean.main;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

public class CollocationPicList extends BaseResponse {

	/**
	 * As a primitive int, is_complete reads 0 until set.
	 */
	private int is_complete;	//是否完善体型
	private List<CollocationPic> list;
	
	
	public int getIs_complete() {
		return is_complete;
	}
	public void setIs_complete(int is_complete) {
		this.is_complete = is_complete;
	}
	public List<CollocationPic> getList() {
		return list;
	}
	public void setList(List<CollocationPic> list) {
		this.list = list;
	}
	
}
