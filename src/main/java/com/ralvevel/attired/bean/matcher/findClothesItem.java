/*
 * Response with two public, inline-initialised fields: a preset description string and its own
 * empty, mutable list of image URL strings.
 */
package com.ralvevel.attired.bean.matcher;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class findClothesItem extends BaseResponse {
	public String desc = "夏秋冬装运动服。。。。。";
	/**
	 * Each instance gets a new ArrayList, so adding URLs to one instance does not affect another.
	 */
	public List<String> imageUrlList = new ArrayList<String>();
}
