/*
 * Read-only user profile summary: icon, name, height, weight, an int figure, and style and defect
 * strings. It has the same fields as CollocationQuestionItem.Collocation except picture and
 * content.
 */
package com.ralvevel.attired.bean.matcher;

public class UserListItem {
	private String u_icon;
	private String u_name;
	private int height;
	private int weight;
	private int figure;
	private String style;
	private String defect;

	public String getU_icon() {
		return u_icon;
	}

	public String getU_name() {
		return u_name;
	}

	public int getHeight() {
		return height;
	}

	public int getWeight() {
		return weight;
	}

	public int getFigure() {
		return figure;
	}

	public String getStyle() {
		return style;
	}

	public String getDefect() {
		return defect;
	}
}
