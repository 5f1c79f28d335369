/*
 * Holds one followed user from a response: follower and picture counts, nickname, id, icon, and a
 * list of that user's pictures. The class has plain fields with getters and setters and no checks,
 * so the list and strings stay null when the source leaves them out.
 */
package com.ralvevel.attired.bean.us;

import java.util.List;

public class AttentionList {
private int fs_count;
private String nickname;
private int user_id;
/**
 * Each entry wraps one picture link, as held by AttentionPictureList.
 */
private List<AttentionPictureList>pictureList;
private String user_icon;
private int picture_count;
public int getPicture_count() {
	return picture_count;
}
public void setPicture_count(int picture_count) {
	this.picture_count = picture_count;
}
public String getUser_icon() {
	return user_icon;
}
public void setUser_icon(String user_icon) {
	this.user_icon = user_icon;
}
public int getFs_count() {
	return fs_count;
}
public void setFs_count(int fs_count) {
	this.fs_count = fs_count;
}
public String getNickname() {
	return nickname;
}
public void setNickname(String nickname) {
	this.nickname = nickname;
}
public int getUser_id() {
	return user_id;
}
public void setUser_id(int user_id) {
	this.user_id = user_id;
}
public List<AttentionPictureList> getPictureList() {
	return pictureList;
}
public void setPictureList(List<AttentionPictureList> pictureList) {
	this.pictureList = pictureList;
}
}
