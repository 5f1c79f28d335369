/*
 * Describes one brand by first letter, name and id. pinyin is the only writable field, and no
 * getter for it is declared here.
 */
package com.ralvevel.attired.bean.find;

/**
 * 品牌
 */
public class BrandList {
	private String first_letter;
	private String brand;
	private int id;
	private String pinyin;//本地填入，不来自服务器

	public String getFirst_letter() {
		return first_letter;
	}

	public String getBrand() {
		return brand;
	}

	public int getId() {
		return id;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}
}
