/*
 * Extends BaseResponse with a list of UserListItem entries, returned as stored.
 */
package com.ralvevel.attired.bean.matcher;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

public class RecomCoverageResponse extends BaseResponse {
	private List<UserListItem> list;

	public List<UserListItem> getList() {
		return list;
	}
}
