/*
 * One published entry: id, author name, icon URL and authentication text, picture URL, date,
 * label, content, an int type, and like and comment counts. All fields are read-only, and date is
 * kept as text rather than a parsed time.
 */
package com.ralvevel.attired.bean.stylist;

public class SelectList {
	private int id;
	private String user_name;
	private String user_icon_url;
	private String authentication;
	private String pic_url;
	private String date;
	private String label;
	private String content;
	private int type;//3时没有水印
	private int belike_count;
	private int comment_count;

	public int getId() {
		return id;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getUser_icon_url() {
		return user_icon_url;
	}

	public String getAuthentication() {
		return authentication;
	}

	public String getPic_url() {
		return pic_url;
	}

	public String getDate() {
		return date;
	}

	public String getLabel() {
		return label;
	}

	public String getContent() {
		return content;
	}

	public int getType() {
		return type;
	}

	public int getBelike_count() {
		return belike_count;
	}

	public int getComment_count() {
		return comment_count;
	}
}
