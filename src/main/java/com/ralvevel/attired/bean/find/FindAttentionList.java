/*
 * One entry of a followed feed: id, author icon and nickname, text content, like count and picture
 * link. Every field is read-only and defaults to zero or null.
 */
package com.ralvevel.attired.bean.find;

public class FindAttentionList {
	private int id;
	private String user_icon;
	private String nickname;
	private String content;
	private int belike_count;
	private String picture_link;

	public int getId() {
		return id;
	}

	public String getUser_icon() {
		return user_icon;
	}

	public String getNickname() {
		return nickname;
	}

	public String getContent() {
		return content;
	}

	public int getBelike_count() {
		return belike_count;
	}

	public String getPicture_link() {
		return picture_link;
	}
}
