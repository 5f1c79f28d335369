/*
 * Bean for one collocation entry, made of text content, a picture_link, a Similarity score, an id
 * and a list of BrandList brands. It is filled either by the all-argument constructor or by the
 * no-argument constructor followed by setters.
 */
package com.ralvevel.attired.bean.adapter;

import java.util.List;

/**
 * 搭配推荐
 * 搭配列表
 */
public class CollocationsList {

	private String content;
	private String picture_link;
	private List<BrandList> brands ;
	private int Similarity;
	private int id;

	public CollocationsList() {
		super();
	}

	/**
	 * The similarity argument comes before brands, unlike the field order, and the brands list is
	 * stored by reference rather than copied.
	 */
	public CollocationsList(String content, String picture_link,
			int similarity, List<BrandList> brands, int id) {
		super();
		this.content = content;
		this.picture_link = picture_link;
		Similarity = similarity;
		this.brands = brands;
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public List<BrandList> getBrands() {
		return brands;
	}

	public void setBrands(List<BrandList> brands) {
		this.brands = brands;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPicture_link() {
		return picture_link;
	}

	public void setPicture_link(String picture_link) {
		this.picture_link = picture_link;
	}

	public int getSimilarity() {
		return Similarity;
	}

	public void setSimilarity(int similarity) {
		Similarity = similarity;
	}

}
