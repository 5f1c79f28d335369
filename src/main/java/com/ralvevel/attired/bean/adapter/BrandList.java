/*
 * Bean holding one dress_brand string; CollocationsList keeps a list of these for each entry.
 */
package com.ralvevel.attired.bean.adapter;

/**
 * 搭配推荐
 * 品牌列表
 */
public class BrandList {

	private String dress_brand;

	public String getDress_brand() {
		return dress_brand;
	}

	public void setDress_brand(String dress_brand) {
		this.dress_brand = dress_brand;
	}
	
}
