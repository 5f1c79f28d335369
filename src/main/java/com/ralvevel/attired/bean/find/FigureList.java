/*
 * Holds one body profile: id, icon, weight, height, nickname, age and type name, plus float
 * shoulder, waist, hip and bust measurements and an in_use marker. Implementing Serializable lets
 * a whole instance travel as one object. type is the only field with a setter.
 */
package com.ralvevel.attired.bean.find;

import java.io.Serializable;

/**
 * 形象（身材档案），放入Bundle传递
 */
public class FigureList implements Serializable {
	private int id;
	private String icon;
	private int weight;
	private int height;
	private String nickname;
	private int age;
	private String type;//身材类型名称
	private float shoulder_width;
	private float waist;
	private float hip;
	private float bust;
	private int in_use;//1为当前使用

	/**
	 * Leaves every field at its zero or null default.
	 */
	public FigureList() {
	}

	/**
	 * Fills only the seven summary fields. The four measurements and in_use stay 0.
	 */
	public FigureList(int id, String icon, int weight, int height, String nickname, int age, String type) {
		this.id = id;
		this.icon = icon;
		this.weight = weight;
		this.height = height;
		this.nickname = nickname;
		this.age = age;
		this.type = type;
	}

	public int getId() {
		return id;
	}

	public String getIcon() {
		return icon;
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

	public String getType() {
		return type;
	}

	public float getShoulder_width() {
		return shoulder_width;
	}

	public float getWaist() {
		return waist;
	}

	public float getHip() {
		return hip;
	}

	public float getBust() {
		return bust;
	}

	public int getIn_use() {
		return in_use;
	}

	public void setType(String type) {
		this.type = type;
	}
}
