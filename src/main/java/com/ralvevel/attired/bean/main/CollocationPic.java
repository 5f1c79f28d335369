/*
 * Describes one outfit picture: its own id and the collocation_id it belongs to, picture link,
 * height, weight, nickname, content and v_auth_title. type is held as a String, so comparisons
 * against it must use string values, not ints.
 */
package com.ralvevel.attired.bean.main;

public class CollocationPic {
	private int id;
	private int collocation_id;
	private String picture_link;
	private int height;
	private int weight;
	private String type;//1新品 2评论 3、4喜欢
	private String nickname;
	private String content;
	private String v_auth_title;

	public int getId() {
		return id;
	}

	public int getCollocation_id() {
		return collocation_id;
	}

	public String getPicture_link() {
		return picture_link;
	}

	public int getHeight() {
		return height;
	}

	public int getWeight() {
		return weight;
	}

	public String getType() {
		return type;
	}

	public String getNickname() {
		return nickname;
	}

	public String getContent() {
		return content;
	}

	public String getV_auth_title() {
		return v_auth_title;
	}
}
