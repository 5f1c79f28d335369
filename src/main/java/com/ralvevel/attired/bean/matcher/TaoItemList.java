/*
 * One product with title, picture URL and item URL. select is the only writable field and starts
 * false.
 */
package com.ralvevel.attired.bean.matcher;

/**
 * 淘宝商品
 */
public class TaoItemList {
	private String title;
	private String pict_url;
	private String item_url;
	private boolean select;//本地选中状态

	public String getTitle() {
		return title;
	}

	public String getPict_url() {
		return pict_url;
	}

	public String getItem_url() {
		return item_url;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
