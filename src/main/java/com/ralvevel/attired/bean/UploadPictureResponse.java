/*
 * Extends BaseResponse with a single picture_url string, read-only.
 */
package com.ralvevel.attired.bean;

/**
 * 图片上传返回
 */
public class UploadPictureResponse extends BaseResponse {
	private String picture_url;

	public String getPicture_url() {
		return picture_url;
	}
}
