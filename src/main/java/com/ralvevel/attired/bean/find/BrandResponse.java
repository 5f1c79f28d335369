/*
 * Extends BaseResponse with the list of BrandList entries, returned as stored.
 */
package com.ralvevel.attired.bean.find;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

public class BrandResponse extends BaseResponse {
	private List<BrandList> brands;

	public List<BrandList> getBrands() {
		return brands;
	}
}
