/*
 * Outfit summary with id, content, like count and picture. It has the same data as
 * PersonalCollocationsList, without a selection flag.
 */
package com.ralvevel.attired.bean.us;

public class UsCollocationList {
	private int id;
	private String content;
	private int belike;
	private String picture;

	public int getId() {
		return id;
	}

	public String getContent() {
		return content;
	}

	public int getBelike() {
		return belike;
	}

	public String getPicture() {
		return picture;
	}
}
