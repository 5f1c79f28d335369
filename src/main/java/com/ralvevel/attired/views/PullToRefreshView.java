package com.ralvevel.attired.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvevel.attired.views.plaview.PullLoader;
import com.ralvevel.attired.views.plaview.XListView;

/**
 * 竖直排列：刷新头 + 布局里给的唯一一个可滚动的内容 + 刷新脚；头、脚和手势由 PullLoader 管。
 * 内容到顶后下拉超过阈值松手 -> onHeaderRefresh，刷新头一直显示到 onHeaderRefreshComplete；
 * 内容到底后上拉超过阈值松手 -> onFooterRefresh，刷新脚随即收起。
 */
public class PullToRefreshView extends LinearLayout {

	public interface OnHeaderRefreshListener {
		public void onHeaderRefresh(PullToRefreshView view);
	}

	public interface OnFooterRefreshListener {
		public void onFooterRefresh(PullToRefreshView view);
	}

	private final PullLoader pull;
	private OnHeaderRefreshListener headerListener;
	private OnFooterRefreshListener footerListener;

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		pull = new PullLoader(context);
		pull.loadEnable = true; // 不经 setPullLoadEnable：脚平时收起，只在上拉时露出
		pull.listener = new XListView.XListViewListener() {
			@Override
			public void onRefresh() {
				headerListener.onHeaderRefresh(PullToRefreshView.this);
			}

			@Override
			public void onLoadMore() {
				pull.stopLoadMore();
				footerListener.onFooterRefresh(PullToRefreshView.this);
			}
		};
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		addView(pull.headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(pull.footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		footerListener = listener;
	}

	public void onHeaderRefreshComplete() {
		pull.stopRefresh();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		View content = getChildAt(1);
		pull.onTouch(ev, !content.canScrollVertically(-1), !content.canScrollVertically(1));
		if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
			pull.footerText.setVisibility(View.GONE);
		}
		return super.dispatchTouchEvent(ev);
	}
}
