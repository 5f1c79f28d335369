/*
 * Extends BaseResponse with one user's home page data: id, icon, nickname, background image,
 * signature, a like counter, two attention counters, a follow flag and a list of UsCollocationList
 * entries. Every member is a plain getter or setter with no checks, so missing values stay null,
 * zero or false.
 */
package com.ralvevel.attired.bean.us;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

public class UsHomeResponse extends BaseResponse {
	private int id;
	private String user_icon;
    private int  belike_count;
    private int  attention_count;
    /**
     * Kept separate from attention_count; this class stores and returns both unchanged and does
     * not relate them.
     */
    private int  attention_count_1;
    private String  nickname;
    private String back_image;
    private String signature;
    /**
     * The accessors for this field are isAttention and setAttention, so JavaBeans introspection
     * reports a property named attention, not isAttention.
     */
    private boolean isAttention;
	private List<UsCollocationList> collocation_list;

    
public String getSignature() {
		return signature;
	}


	public void setSignature(String signature) {
		this.signature = signature;
	}


public String getBack_image() {
		return back_image;
	}


	public void setBack_image(String back_image) {
		this.back_image = back_image;
	}


	public String getNickname() {
	return nickname;
}


public void setNickname(String nickname) {
	this.nickname = nickname;
}


public String getUser_icon() {
	return user_icon;
}


public void setUser_icon(String user_icon) {
	this.user_icon = user_icon;
}


public int getBelike_count() {
	return belike_count;
}


public void setBelike_count(int belike_count) {
	this.belike_count = belike_count;
}


public int getAttention_count() {
	return attention_count;
}


public void setAttention_count(int attention_count) {
	this.attention_count = attention_count;
}


public int getAttention_count_1() {
	return attention_count_1;
}


public void setAttention_count_1(int attention_count_1) {
	this.attention_count_1 = attention_count_1;
}


public int getId() {
	return id;
}


public void setId(int id) {
	this.id = id;
}


public boolean isAttention() {
	return isAttention;
}


public void setAttention(boolean isAttention) {
	this.isAttention = isAttention;
}


public List<UsCollocationList> getCollocation_list() {
	return collocation_list;
}


public void setCollocation_list(List<UsCollocationList> collocation_list) {
	this.collocation_list = collocation_list;
}
}
