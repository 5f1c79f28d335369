/*
 * Author summary for an outfit: user id, icon, nickname, v_auth_title, a number value and like
 * count. These are plain read-only fields with zero or null defaults.
 */
package com.ralvevel.attired.bean.main;

public class CollocationInfo {
	private int user_id;
	private String user_icon;
	private String nickname;
	private String v_auth_title;
	private int number;
	private int belike_count;

	public int getUser_id() {
		return user_id;
	}

	public String getUser_icon() {
		return user_icon;
	}

	public String getNickname() {
		return nickname;
	}

	public String getV_auth_title() {
		return v_auth_title;
	}

	public int getNumber() {
		return number;
	}

	public int getBelike_count() {
		return belike_count;
	}
}
