/*
 * Summary of one topic: id, name, picture link, belike count and in_time text, all read-only.
 */
package com.ralvevel.attired.bean.find;

/**
 * 专题
 */
public class SpecialList {
	private int id;
	private String name;
	private String picture_link;
	private int belike;
	private String in_time;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPicture_link() {
		return picture_link;
	}

	public int getBelike() {
		return belike;
	}

	public String getIn_time() {
		return in_time;
	}
}
