/*
 * Immutable popup-menu entry pairing a title with an icon resource id and an optional avatar
 * address, all fixed at construction.
 */
package com.ralvevel.attired.bean.find;

/**
 * 弹出菜单项
 */
public class ActionItem {
	private String mTitle;
	private int icon;//图标资源id
	private String user_icon;//头像地址，可为null

	public ActionItem(String mTitle, int icon, String user_icon) {
		this.mTitle = mTitle;
		this.icon = icon;
		this.user_icon = user_icon;
	}

	public String getmTitle() {
		return mTitle;
	}

	public int getIcon() {
		return icon;
	}

	public String getUser_icon() {
		return user_icon;
	}
}
