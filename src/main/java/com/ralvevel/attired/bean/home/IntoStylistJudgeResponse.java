/*
 * Unlike most responses here, it does not extend BaseResponse. It carries a model profile (id,
 * icon, weight, height, nickname, age, figure_type) plus two booleans, flg and first, which are
 * false unless filled.
 */
package com.ralvevel.attired.bean.home;

public class IntoStylistJudgeResponse {
	private int id;
	private String model_icon;
	private int weight;
	private int height;
	private String nickname;
	private int age;
	private String figure_type;
	private boolean flg;
	private boolean first;

	public int getId() {
		return id;
	}

	public String getModel_icon() {
		return model_icon;
	}

	public int getWeight() {
		return weight;
	}

	public int getHeight() {
		return height;
	}

	public String getNickname() {
		return nickname;
	}

	public int getAge() {
		return age;
	}

	public String getFigure_type() {
		return figure_type;
	}

	public boolean isFlg() {
		return flg;
	}

	public boolean isFirst() {
		return first;
	}
}
