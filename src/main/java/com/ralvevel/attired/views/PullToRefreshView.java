package com.ralvevel.attired.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 竖直排列：刷新头 + 布局里给的唯一一个可滚动的内容 + 刷新脚。
 * 内容到顶后下拉超过 threshold 松手 -> onHeaderRefresh，刷新头一直显示到 onHeaderRefreshComplete；
 * 内容到底后上拉超过 threshold 松手 -> onFooterRefresh，刷新脚随即收起。
 */
public class PullToRefreshView extends LinearLayout {

	public interface OnHeaderRefreshListener {
		public void onHeaderRefresh(PullToRefreshView view);
	}

	public interface OnFooterRefreshListener {
		public void onFooterRefresh(PullToRefreshView view);
	}

	private final TextView header, footer;
	private final float threshold;
	private OnHeaderRefreshListener headerListener;
	private OnFooterRefreshListener footerListener;
	private boolean headerRefreshing;
	private float downY;

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		threshold = 60 * getResources().getDisplayMetrics().density;
		header = bar(context);
		footer = bar(context);
	}

	private TextView bar(Context context) {
		TextView bar = new TextView(context);
		bar.setGravity(Gravity.CENTER);
		bar.setPadding(0, (int) threshold / 4, 0, (int) threshold / 4);
		bar.setVisibility(View.GONE);
		return bar;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		footerListener = listener;
	}

	public void onHeaderRefreshComplete() {
		headerRefreshing = false;
		header.setVisibility(View.GONE);
	}

	private void show(TextView bar, String text) {
		bar.setVisibility(View.VISIBLE);
		bar.setText(text);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		View content = getChildAt(1);
		boolean atTop = !content.canScrollVertically(-1);
		boolean atBottom = !content.canScrollVertically(1);
		float dy = ev.getY() - downY;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (!headerRefreshing && atTop && dy > 0) {
				show(header, dy > threshold ? "松开后刷新" : "下拉刷新");
			} else if (atBottom && dy < 0) {
				show(footer, -dy > threshold ? "松开后加载" : "上拉加载更多");
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!headerRefreshing && atTop && dy > threshold) {
				headerRefreshing = true;
				show(header, "正在刷新...");
				headerListener.onHeaderRefresh(this);
			} else if (atBottom && dy < -threshold) {
				footerListener.onFooterRefresh(this);
			}
			// fall through
		case MotionEvent.ACTION_CANCEL:
			if (!headerRefreshing) {
				header.setVisibility(View.GONE);
			}
			footer.setVisibility(View.GONE);
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
