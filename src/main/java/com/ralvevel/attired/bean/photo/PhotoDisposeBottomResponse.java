/*
 * Pairs a picture value with a selected flag. The picture is fixed at construction, and only
 * choice can change.
 */
package com.ralvevel.attired.bean.photo;

/**
 * 照片处理底部选项
 */
public class PhotoDisposeBottomResponse {
	private String picture;
	private boolean choice;

	public PhotoDisposeBottomResponse(String picture, boolean choice) {
		this.picture = picture;
		this.choice = choice;
	}

	public boolean isChoice() {
		return choice;
	}

	public void setChoice(boolean choice) {
		this.choice = choice;
	}
}
