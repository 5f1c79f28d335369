/*
 * Extends BaseResponse with the detail of one discounted item: its PictureList images, text
 * content, float prize and buy_link. Every field is read-only.
 */
package com.ralvevel.attired.bean.find;

import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.bean.details.PictureList;

import java.util.List;

public class Double11DetailsResponse extends BaseResponse {
	private List<PictureList> picture_list;
	private String content;
	private float prize;
	private String buy_link;

	public List<PictureList> getPicture_list() {
		return picture_list;
	}

	public String getContent() {
		return content;
	}

	public float getPrize() {
		return prize;
	}

	public String getBuy_link() {
		return buy_link;
	}
}
