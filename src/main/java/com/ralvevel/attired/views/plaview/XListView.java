package com.ralvevel.attired.views.plaview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 可下拉刷新、上拉加载更多的 ListView。
 * 刷新头在构造时加入，占第 0 行，所以点击回调里的位置都要减去 1（调用方另加的头部再减）。
 */
public class XListView extends ListView {

	/**
	 * 下拉刷新与加载更多的回调
	 */
	public interface XListViewListener {
		public void onRefresh();

		public void onLoadMore();
	}

	final PullLoader pull;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		pull = new PullLoader(context);
		addHeaderView(pull.headerView, null, false);
		addFooterView(pull.footerView, null, false);
	}

	public void setXListViewListener(XListViewListener listener) {
		pull.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pull.refreshEnable = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		pull.setPullLoadEnable(enable);
	}

	public void stopRefresh() {
		pull.stopRefresh();
	}

	public void stopLoadMore() {
		pull.stopLoadMore();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		pull.onTouch(ev, getFirstVisiblePosition() == 0, getLastVisiblePosition() == getCount() - 1);
		return super.dispatchTouchEvent(ev);
	}
}
