/*
 * One of the user's outfits: id, content, like count and picture link, plus a selector flag. The
 * flag starts false and is the only writable field.
 */
package com.ralvevel.attired.bean.us;

public class PersonalCollocationsList {
	private int id;
	private String content;
	private int belike;
	private String picture_link;
	private boolean selector;//本地选中状态

	public int getId() {
		return id;
	}

	public String getContent() {
		return content;
	}

	public int getBelike() {
		return belike;
	}

	public String getPicture_link() {
		return picture_link;
	}

	public boolean isSelector() {
		return selector;
	}

	public void setSelector(boolean selector) {
		this.selector = selector;
	}
}
