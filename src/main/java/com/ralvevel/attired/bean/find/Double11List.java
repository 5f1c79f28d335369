/*
 * Summary of one discounted item: id, float prize, text and picture link. All fields are read-only
 * and only the default constructor exists.
 */
package com.ralvevel.attired.bean.find;

/**
 * 折扣商品
 */
public class Double11List {
	private int id;
	private float prize;
	private String content;
	private String picture_link;

	public int getId() {
		return id;
	}

	public float getPrize() {
		return prize;
	}

	public String getContent() {
		return content;
	}

	public String getPicture_link() {
		return picture_link;
	}
}
