package com.ralvevel.attired.views.swap.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 行里带 SwipeLayout 的适配器：generateView 造一行，fillValues 填数据。
 */
public abstract class BaseSwipeAdapter extends BaseAdapter {

	/** 行里 SwipeLayout 的 id */
	public abstract int getSwipeViewId(int position);

	public abstract View generateView(int position, ViewGroup parent);

	public abstract void fillValues(int position, View convertView);

	/**
	 * 每次都新造一行，不复用 convertView：子类在 generateView 里为删除按钮记下了 position。
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = generateView(position, parent);
		fillValues(position, view);
		return view;
	}
}
