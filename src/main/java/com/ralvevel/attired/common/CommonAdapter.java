/*
 * Backs a list widget with one data list and one item layout. getView gets a ViewHolder, recycled
 * from convertView or newly inflated, passes it and the row's item to the subclass's convert, then
 * returns the holder's row view. Item ids are just positions.
 */
package com.ralvevel.attired.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用适配器：子类只需实现 convert，把一条数据绑定到 ViewHolder 上。
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

	public Context mContext;
	protected List<T> mDatas;
	private final int mItemLayoutId;

	public CommonAdapter(Context context, List<T> mDatas, int itemLayoutId) {
		this.mContext = context;
		this.mDatas = mDatas;
		this.mItemLayoutId = itemLayoutId;
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public T getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
		convert(holder, getItem(position));
		return holder.getConvertView();
	}

	public abstract void convert(ViewHolder holder, T item);

	/**
	 * 替换数据并刷新列表
	 */
	public void notifyDataSetChanged(List<T> datas) {
		// Keeps the passed list itself rather than a copy, so later edits to that list appear on
		// the next refresh.
		this.mDatas = datas;
		notifyDataSetChanged();
	}
}
