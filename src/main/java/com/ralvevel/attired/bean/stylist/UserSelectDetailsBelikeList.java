/*
 * One liker of an entry: user id and icon URL, both read-only.
 */
package com.ralvevel.attired.bean.stylist;

public class UserSelectDetailsBelikeList {
	private int user_id;
	private String user_icon_url;

	public int getUser_id() {
		return user_id;
	}

	public String getUser_icon_url() {
		return user_icon_url;
	}
}
