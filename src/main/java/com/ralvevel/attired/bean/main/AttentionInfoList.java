/*
 * Response for an attention feed: it adds a list of CollocationPic items, a list of
 * AttentionListInfo users and an integer banner switch to BaseResponse.
 */
package com.ralvevel.attired.bean.main;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

public class AttentionInfoList extends BaseResponse {

	/**
	 * Uses the same CollocationPic element type as AdapterList and CollocationPicList.
	 */
	private List<CollocationPic> list;
	
	private List<AttentionListInfo> user_list;
	
	/**
	 * A primitive int, so it reads 0 until set, which is the same value the comment gives for no
	 * banner.
	 */
	private int banner;  //1有广告，0无广告

	public List<AttentionListInfo> getUser_list() {
		return user_list;
	}

	public void setUser_list(List<AttentionListInfo> user_list) {
		this.user_list = user_list;
	}

	public List<CollocationPic> getList() {
		return list;
	}

	public void setList(List<CollocationPic> list) {
		this.list = list;
	}

	public int getBanner() {
		return banner;
	}

	public void setBanner(int banner) {
		this.banner = banner;
	}

}
