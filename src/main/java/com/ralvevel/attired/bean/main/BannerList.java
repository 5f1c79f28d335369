/*
 * Extends BaseResponse with a list of Banner items held under the name list.
 */
package com.ralvevel.attired.bean.main;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

public class BannerList extends BaseResponse {
	private List<Banner> list;

	public List<Banner> getList() {
		return list;
	}
}
