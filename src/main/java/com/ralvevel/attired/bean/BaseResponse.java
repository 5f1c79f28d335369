/*
 * Base bean holding a text return_code, which DetailsResponse and RebateNoneListResponse inherit.
 */
package com.ralvevel.attired.bean;

/**
 * 基础Json数据
 * 
 */
public class BaseResponse {

	private String return_code;

	public String getReturn_code() {
		return return_code;
	}

	public void setReturn_code(String return_code) {
		this.return_code = return_code;
	}
	
}
