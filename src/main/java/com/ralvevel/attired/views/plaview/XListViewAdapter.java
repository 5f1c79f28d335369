package com.ralvevel.attired.views.plaview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 搭配首页的列表：XListView 再加上由程序发起的刷新，以及刷新头里的已加载条数。
 */
public class XListViewAdapter extends XListView {

	public XListViewAdapter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean getPullRefreshing() {
		return pull.refreshing;
	}

	/**
	 * 不经手势直接开始刷新：回到顶部，刷新头撑到 height 像素高，回调 onRefresh
	 */
	public void setPullRefreshing(int height) {
		pull.headerText.setMinHeight(height);
		setSelection(0);
		pull.startRefresh();
	}

	/**
	 * 刷新头里显示已加载的条数
	 */
	public void setCount(int count) {
		pull.headerText.setText("为您更新了" + count + "套搭配");
	}
}
