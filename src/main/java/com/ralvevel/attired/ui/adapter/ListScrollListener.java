package com.ralvevel.attired.ui.adapter;

import android.view.View;
import android.widget.AbsListView;

/**
 * 列表离开顶部时显示“回到顶部”按钮，回到顶部时隐藏。
 */
class ListScrollListener implements AbsListView.OnScrollListener {

	final AdapterHomeFragment fragment;

	ListScrollListener(AdapterHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		fragment.btnMoveToTop.setVisibility(firstVisibleItem > 0 ? View.VISIBLE : View.GONE);
	}
}
