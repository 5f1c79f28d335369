/*
 * Holds one selectable option as a display name, a numeric id and a selected flag. Name and id are
 * fixed at construction; only the flag can change afterwards, so a list of these can track which
 * options are picked.
 */
package com.ralvevel.attired.bean;

/**
 * 本地选项：身材、肤色、风格、不满意部位、效果标签
 */
public class CommonTypeResponse {
	private String type;//名称
	private int id;//编号
	private boolean choice;//是否选中

	/**
	 * Leaves choice at false, the boolean default.
	 */
	public CommonTypeResponse(String type, int id) {
		this.type = type;
		this.id = id;
	}

	public CommonTypeResponse(String type, int id, boolean choice) {
		this.type = type;
		this.id = id;
		this.choice = choice;
	}

	public String getType() {
		return type;
	}

	public int getId() {
		return id;
	}

	public boolean isChoice() {
		return choice;
	}

	public void setChoice(boolean choice) {
		this.choice = choice;
	}
}
