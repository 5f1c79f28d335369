package com.ralvevel.attired.views.plaview.lib.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 以 ListAdapter 为数据的瀑布流列表。
 */
public abstract class PLA_AbsListView extends PLA_AdapterView<ListAdapter> {

	public PLA_AbsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 头部视图的布局参数：头部放在竖直的 LinearLayout 里
	 */
	public static class LayoutParams extends LinearLayout.LayoutParams {
		public LayoutParams(int width, int height) {
			super(width, height);
		}
	}
}
