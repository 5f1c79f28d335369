/*
 * Extends BaseResponse with a list of CollocationsList entries plus the summary of one figure:
 * user icon, nickname, typ text, height, weight, age and figure_id. No field has a setter, and a
 * field that is never filled keeps its zero or null default.
 */
package com.ralvevel.attired.bean.adapter;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

/**
 * 适配列表及当前形象
 */
public class AdapterResponse extends BaseResponse {
	private List<CollocationsList> collocations;
	private String user_icon;
	private String nickname;
	private String typ;//身材类型
	private int height;
	private int weight;
	private int age;
	private int figure_id;

	public List<CollocationsList> getCollocations() {
		return collocations;
	}

	public String getUser_icon() {
		return user_icon;
	}

	public String getNickname() {
		return nickname;
	}

	public String getTyp() {
		return typ;
	}

	public int getHeight() {
		return height;
	}

	public int getWeight() {
		return weight;
	}

	public int getAge() {
		return age;
	}

	public int getFigure_id() {
		return figure_id;
	}
}
