/*
 * Detail record for one collocation question, extending BaseResponse with the asker's profile,
 * body measurements, style text and picture addresses. Most picture addresses come in two sets:
 * one with an _l suffix and one without, each with its own getter and setter. Every member is a
 * private field behind a plain accessor pair with no validation or conversion, except that the
 * bust getter widens its int field to double. Primitive fields read 0 until set, and String fields
 * read null.
 */
package com.ralvevel.attired.bean.matcher;

import com.ralvevel.attired.bean.BaseResponse;

public class CollocationQuestionItemDetail extends BaseResponse {
	/**
	 * Coded as an int, with the codes given in the trailing comment, and not as a boolean or enum.
	 */
	private int gender;//性别（0女1男）
	/**
	 * This and the next five fields are the _l set of addresses, kept apart from the unsuffixed
	 * set further down.
	 */
	private String face_pic_url_l;//	脸图片地址
	private String body_pic_url_one_l;//	全身照图片地址
	private String body_pic_url_two_l;//	半身照地址
	private String pic_url_one_l;//	衣鞋包地址一
	private String pic_url_two_l;//	衣鞋包地址二
	private String pic_url_three_l;//衣鞋包地址三
	/**
	 * r_style and style are separate strings, and neither setter changes the other.
	 */
	private String r_style;//	搭配风格
	private int age;//	年龄
	/**
	 * u_id is a long, so ids beyond the int range still fit.
	 */
	private long u_id;//用户ID
	private String u_name;//用户名字
	private String u_icon;//用户头像
	/**
	 * Weight is a double, so fractional values are kept, while height below is a whole int.
	 */
	private double weight;//体重
	private int height;//身高
	private String defect;//体型缺陷
	private String content;//创意内容
	/**
	 * Coded as an int, with the shape codes given in the trailing comment.
	 */
	private int figure;//体型 0为梨形1 ，为元宝形，2为苹果型
	private String style;//风格
	private int s_color;//肤色
	/**
	 * Start of the unsuffixed set of face, body and item picture addresses, which parallel the _l
	 * fields above.
	 */
	private String face_pic_url;//脸图片地址
	private String body_pic_url_one;//全身照图片地址
	private String body_pic_url_two;//半身照地址
	private String pic_url_one;//服饰一
	private String pic_url_two;//服饰二
	private String pic_url_three;//服饰三  
	private String item_url;//宝贝地址 
	/**
	 * Stored as a String, unlike the int codes around it, so readers compare text values, not
	 * numbers.
	 */
	private String ish_four_dims;//三围显示是否（0否1是） 
	/**
	 * The four measurements are whole ints, so fractional sizes cannot be held.
	 */
	private int bust;//胸围 
	private int waist;//腰围 
	private int hip;//臀围 
	private int s_width;//肩宽 
	/**
	 * Each accessor below only reads or writes its field, with no range or null checks.
	 */
	public int getGender() {
		return gender;
	}
	public void setGender(int gender) {
		this.gender = gender;
	}
	public String getFace_pic_url_l() {
		return face_pic_url_l;
	}
	public void setFace_pic_url_l(String face_pic_url_l) {
		this.face_pic_url_l = face_pic_url_l;
	}
	public String getBody_pic_url_one_l() {
		return body_pic_url_one_l;
	}
	public void setBody_pic_url_one_l(String body_pic_url_one_l) {
		this.body_pic_url_one_l = body_pic_url_one_l;
	}
	public String getBody_pic_url_two_l() {
		return body_pic_url_two_l;
	}
	public void setBody_pic_url_two_l(String body_pic_url_two_l) {
		this.body_pic_url_two_l = body_pic_url_two_l;
	}
	public String getPic_url_one_l() {
		return pic_url_one_l;
	}
	public void setPic_url_one_l(String pic_url_one_l) {
		this.pic_url_one_l = pic_url_one_l;
	}
	public String getPic_url_two_l() {
		return pic_url_two_l;
	}
	public void setPic_url_two_l(String pic_url_two_l) {
		this.pic_url_two_l = pic_url_two_l;
	}
	public String getPic_url_three_l() {
		return pic_url_three_l;
	}
	public void setPic_url_three_l(String pic_url_three_l) {
		this.pic_url_three_l = pic_url_three_l;
	}
	public String getR_style() {
		return r_style;
	}
	public void setR_style(String r_style) {
		this.r_style = r_style;
	}
	public int getAge() {
		return age;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public long getU_id() {
		return u_id;
	}
	public void setU_id(long u_id) {
		this.u_id = u_id;
	}
	public String getU_name() {
		return u_name;
	}
	public void setU_name(String u_name) {
		this.u_name = u_name;
	}
	public String getU_icon() {
		return u_icon;
	}
	public void setU_icon(String u_icon) {
		this.u_icon = u_icon;
	}
	public double getWeight() {
		return weight;
	}
	public void setWeight(double weight) {
		this.weight = weight;
	}
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public String getDefect() {
		return defect;
	}
	public void setDefect(String defect) {
		this.defect = defect;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public int getFigure() {
		return figure;
	}
	public void setFigure(int figure) {
		this.figure = figure;
	}
	public String getStyle() {
		return style;
	}
	public void setStyle(String style) {
		this.style = style;
	}
	public int getS_color() {
		return s_color;
	}
	public void setS_color(int s_color) {
		this.s_color = s_color;
	}
	public String getFace_pic_url() {
		return face_pic_url;
	}
	public void setFace_pic_url(String face_pic_url) {
		this.face_pic_url = face_pic_url;
	}
	public String getBody_pic_url_one() {
		return body_pic_url_one;
	}
	public void setBody_pic_url_one(String body_pic_url_one) {
		this.body_pic_url_one = body_pic_url_one;
	}
	public String getBody_pic_url_two() {
		return body_pic_url_two;
	}
	public void setBody_pic_url_two(String body_pic_url_two) {
		this.body_pic_url_two = body_pic_url_two;
	}
	public String getPic_url_one() {
		return pic_url_one;
	}
	public void setPic_url_one(String pic_url_one) {
		this.pic_url_one = pic_url_one;
	}
	public String getPic_url_two() {
		return pic_url_two;
	}
	public void setPic_url_two(String pic_url_two) {
		this.pic_url_two = pic_url_two;
	}
	public String getPic_url_three() {
		return pic_url_three;
	}
	public void setPic_url_three(String pic_url_three) {
		this.pic_url_three = pic_url_three;
	}
	public String getItem_url() {
		return item_url;
	}
	public void setItem_url(String item_url) {
		this.item_url = item_url;
	}
	/**
	 * Returns the int field widened to double, so a bust of 88 is read as 88.0; its setter sits at
	 * the end of the class and takes an int.
	 */
	public double getBust() {
		return bust;
	}
	public String getIsh_four_dims() {
		return ish_four_dims;
	}
	public void setIsh_four_dims(String ish_four_dims) {
		this.ish_four_dims = ish_four_dims;
	}
	public int getS_width() {
		return s_width;
	}
	public void setS_width(int s_width) {
		this.s_width = s_width;
	}
	public int getHip() {
		return hip;
	}
	public void setHip(int hip) {
		this.hip = hip;
	}
	public int getWaist() {
		return waist;
	}
	public void setWaist(int waist) {
		this.waist = waist;
	}
	/**
	 * Takes an int while getBust returns a double, so a value read back must be cast before it is
	 * passed here again.
	 */
	public void setBust(int bust) {
		this.bust = bust;
	}
	
}
