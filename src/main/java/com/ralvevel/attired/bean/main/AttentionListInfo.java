/*
 * One followed user: id, icon and nickname, plus two read-only counters that are zero when absent.
 */
package com.ralvevel.attired.bean.main;

public class AttentionListInfo {
	private int user_id;
	private String user_icon;
	private String nickname;
	private int count;//粉丝数
	private int collocation_count;//装扮数

	public int getUser_id() {
		return user_id;
	}

	public String getUser_icon() {
		return user_icon;
	}

	public String getNickname() {
		return nickname;
	}

	public int getCount() {
		return count;
	}

	public int getCollocation_count() {
		return collocation_count;
	}
}
