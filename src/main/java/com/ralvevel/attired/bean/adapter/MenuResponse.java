/*
 * Models one local menu entry as a title, a selected flag and a category id. Only the selected
 * flag can change after construction, so a list of entries can move the highlight between them.
 */
package com.ralvevel.attired.bean.adapter;

/**
 * 本地菜单项
 */
public class MenuResponse {
	private boolean selector;//是否选中
	private String title;
	private int id;//类目id

	/**
	 * Leaves id at 0 for entries built without a category.
	 */
	public MenuResponse(boolean selector, String title) {
		this.selector = selector;
		this.title = title;
	}

	public MenuResponse(boolean selector, String title, int id) {
		this.selector = selector;
		this.title = title;
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public boolean isSelector() {
		return selector;
	}

	public int getId() {
		return id;
	}

	public void setSelector(boolean selector) {
		this.selector = selector;
	}
}
