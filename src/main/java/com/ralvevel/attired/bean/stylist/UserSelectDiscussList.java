/*
 * One comment: author icon and nickname, comTime text and content. All are read-only and null when
 * absent.
 */
package com.ralvevel.attired.bean.stylist;

public class UserSelectDiscussList {
	private String user_icon;
	private String nickname;
	private String comTime;
	private String content;

	public String getUser_icon() {
		return user_icon;
	}

	public String getNickname() {
		return nickname;
	}

	public String getComTime() {
		return comTime;
	}

	public String getContent() {
		return content;
	}
}
