/*
 * Data holder pairing an int id with a picture_link string, each behind a plain getter and setter.
 */
package com.ralvevel.attired.bean.main;

public class Banner {
	private int id;
	
	private String picture_link;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPicture_link() {
		return picture_link;
	}

	public void setPicture_link(String picture_link) {
		this.picture_link = picture_link;
	}
}
