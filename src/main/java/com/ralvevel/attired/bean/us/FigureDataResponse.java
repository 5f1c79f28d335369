/*
 * Extends BaseResponse with a full profile: model icon, nickname, gender, age, height, weight, int
 * codes for skin_color and figure_type, style and dissatisfied as text, four int measurements, and
 * four photo URLs (one face and three body). Every field is read-only and keeps its zero or null
 * default when not filled.
 */
package com.ralvevel.attired.bean.us;

import com.ralvevel.attired.bean.BaseResponse;

/**
 * 形象资料
 */
public class FigureDataResponse extends BaseResponse {
	private String model_icon;
	private String nickname;
	private int gender;//1男 2女
	private int age;
	private int height;
	private int weight;
	/**
	 * Numeric code, not a name. SkinTypeEnum.getValue maps it by position and treats 0 or less as
	 * the first constant, so 0 reads the same as 1.
	 */
	private int skin_color;
	/**
	 * Numeric code. FigureTypeEnum.getValue indexes its constants by id minus one, so 3 yields the
	 * third constant.
	 */
	private int figure_type;
	private String style;
	private String dissatisfied;
	private int shoulder_width;
	private int bust;
	private int waist;
	private int hip;
	private String face_pic_url;
	private String body_pic_url_one;
	private String body_pic_url_two;
	private String body_pic_url_three;

	public String getModel_icon() {
		return model_icon;
	}

	public String getNickname() {
		return nickname;
	}

	public int getGender() {
		return gender;
	}

	public int getAge() {
		return age;
	}

	public int getHeight() {
		return height;
	}

	public int getWeight() {
		return weight;
	}

	public int getSkin_color() {
		return skin_color;
	}

	public int getFigure_type() {
		return figure_type;
	}

	public String getStyle() {
		return style;
	}

	public String getDissatisfied() {
		return dissatisfied;
	}

	public int getShoulder_width() {
		return shoulder_width;
	}

	public int getBust() {
		return bust;
	}

	public int getWaist() {
		return waist;
	}

	public int getHip() {
		return hip;
	}

	public String getFace_pic_url() {
		return face_pic_url;
	}

	public String getBody_pic_url_one() {
		return body_pic_url_one;
	}

	public String getBody_pic_url_two() {
		return body_pic_url_two;
	}

	public String getBody_pic_url_three() {
		return body_pic_url_three;
	}
}
