package com.ralvevel.attired.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ralvevel.attired.common.CommonAdapter;

import java.util.List;

/**
 * 下拉菜单：上面左右两个列表，下面是半透明的空白处。
 * 点空白处、左列表、右列表分别经 MenuClickListener、MenuFirstItemClickListener、
 * MenuSecondItemClickListener 回调 itemClickListener。
 */
public class MenuView<T> extends LinearLayout {

	public interface ItemClickListener {
		/** 右列表显示时点了左列表 */
		public void onLeftItemClick(AdapterView<?> parent, View view, int position, long id);

		/** 右列表隐藏时点了左列表 */
		public void onRightItemClick(AdapterView<?> parent, View view, int position, long id);

		/** 点了右列表 */
		public void onItemLongClick(AdapterView<?> parent, View view, int position, long id);

		/** 点了列表下面的空白处 */
		public void onHiddenViewClick(View v);
	}

	ItemClickListener itemClickListener;
	ListView rightListView;
	private final ListView leftListView;

	public MenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LinearLayout lists = new LinearLayout(context);
		leftListView = new ListView(context);
		rightListView = new ListView(context);
		lists.addView(leftListView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		lists.addView(rightListView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		View hiddenView = new View(context);
		hiddenView.setBackgroundColor(0x80000000);
		addView(lists, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(hiddenView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		hiddenView.setOnClickListener(new MenuClickListener(this));
		leftListView.setOnItemClickListener(new MenuFirstItemClickListener(this));
		rightListView.setOnItemClickListener(new MenuSecondItemClickListener(this));
	}

	public void setItemClickListener(ItemClickListener listener) {
		itemClickListener = listener;
	}

	public void setLeftAdapter(ListAdapter adapter) {
		leftListView.setAdapter(adapter);
	}

	public void setRightAdapter(ListAdapter adapter) {
		rightListView.setAdapter(adapter);
	}

	/** 左列表换成 list 的数据并刷新 */
	@SuppressWarnings("unchecked")
	public void setNotificationLeftAdapter(List<T> list) {
		((CommonAdapter<T>) leftListView.getAdapter()).notifyDataSetChanged(list);
	}

	@SuppressWarnings("unchecked")
	public void setNotificationRightAdapter(List<T> list) {
		((CommonAdapter<T>) rightListView.getAdapter()).notifyDataSetChanged(list);
	}

	/** 1：只有左列表；2：左右两个列表 */
	public void setRightListViewType(int type) {
		rightListView.setVisibility(type == 2 ? VISIBLE : GONE);
	}
}
