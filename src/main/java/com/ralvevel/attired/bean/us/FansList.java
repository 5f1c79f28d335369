/*
 * One fan: id, icon and nickname, read-only with zero or null defaults.
 */
package com.ralvevel.attired.bean.us;

public class FansList {
	private int id;
	private String user_icon;
	private String nickname;

	public int getId() {
		return id;
	}

	public String getUser_icon() {
		return user_icon;
	}

	public String getNickname() {
		return nickname;
	}
}
