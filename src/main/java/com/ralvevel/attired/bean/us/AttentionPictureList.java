/*
 * Holds a single picture link string, one per entry of AttentionList's picture list.
 */
package com.ralvevel.attired.bean.us;

public class AttentionPictureList {
private String picture_link;

public String getPicture_link() {
	return picture_link;
}

public void setPicture_link(String picture_link) {
	this.picture_link = picture_link;
}
}
