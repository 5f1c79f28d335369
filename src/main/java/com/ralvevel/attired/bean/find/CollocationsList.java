/*
 * Plain data holder for one collocation entry: an id, a picture link, a like total and a text
 * content, each kept in a private field behind a getter/setter pair with no checks.
 */
package com.ralvevel.attired.bean.find;

public class CollocationsList {
	
	private int id;
	private String picture_link;	//搭配url
	private int belike_count;		//喜欢总数
	/**
	 * content stays null until set, and getContent then returns null.
	 */
	private String content;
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
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getBelike_count() {
		return belike_count;
	}
	public void setBelike_count(int belike_count) {
		this.belike_count = belike_count;
	}

}
