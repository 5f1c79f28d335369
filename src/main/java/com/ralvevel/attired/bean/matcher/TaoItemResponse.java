/*
 * Extends BaseResponse with the TaoItemList entries held under the name list.
 */
package com.ralvevel.attired.bean.matcher;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

public class TaoItemResponse extends BaseResponse {
	private List<TaoItemList> list;

	public List<TaoItemList> getList() {
		return list;
	}
}
