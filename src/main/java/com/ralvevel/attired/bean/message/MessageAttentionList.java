/*
 * One message entry: id, sender user_id, icon, nickname, content and in_time text, plus isread.
 * isread is the only field with a setter, so an entry's read state can be changed in place.
 */
package com.ralvevel.attired.bean.message;

public class MessageAttentionList {
	private int id;
	private int user_id;
	private String user_icon;
	private String nickname;
	private String content;
	private String in_time;
	private int isread;//0未读

	public int getId() {
		return id;
	}

	public int getUser_id() {
		return user_id;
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

	public String getIn_time() {
		return in_time;
	}

	public int getIsread() {
		return isread;
	}

	public void setIsread(int isread) {
		this.isread = isread;
	}
}
