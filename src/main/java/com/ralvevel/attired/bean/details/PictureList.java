/*
 * Wraps one picture_link string; Double11DetailsResponse holds a list of these.
 */
package com.ralvevel.attired.bean.details;

/**
 * 详情图片
 */
public class PictureList {
	private String picture_link;

	public String getPicture_link() {
		return picture_link;
	}
}
