package com.ralvevel.attired.views.plaview;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvevel.attired.util.DensityUtils;

/**
 * XListView、PAListView 与 PullToRefreshView 共用的下拉刷新、上拉加载：刷新头、"加载更多"脚和手势判断。
 * 在顶部下拉超过 threshold 松手 -> onRefresh；在底部上拉超过 threshold 松手或点脚 -> onLoadMore。
 * 刷新、加载各只触发一次，直到 stopRefresh / stopLoadMore。
 */
public class PullLoader implements View.OnClickListener {
	// 文字放在包一层的 LinearLayout 里：文字 GONE 时这一行高度为 0
	public final LinearLayout headerView, footerView;
	public final TextView headerText, footerText;
	public XListView.XListViewListener listener;
	public boolean refreshEnable = true, loadEnable, refreshing, loading;
	private final float threshold;
	private float downY;

	public PullLoader(Context context) {
		threshold = DensityUtils.dip2px(context, 60);
		headerView = new LinearLayout(context);
		headerText = text(context, headerView);
		footerView = new LinearLayout(context);
		footerText = text(context, footerView);
		footerText.setText("加载更多");
		footerText.setOnClickListener(this);
	}

	private TextView text(Context context, LinearLayout wrapper) {
		TextView text = new TextView(context);
		text.setGravity(Gravity.CENTER);
		text.setPadding(0, (int) threshold / 4, 0, (int) threshold / 4);
		text.setVisibility(View.GONE);
		wrapper.addView(text, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return text;
	}

	void setPullLoadEnable(boolean enable) {
		loadEnable = enable;
		footerText.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	void startRefresh() {
		refreshing = true;
		headerText.setVisibility(View.VISIBLE);
		headerText.setText("正在刷新...");
		listener.onRefresh();
	}

	public void stopRefresh() {
		refreshing = false;
		headerText.setVisibility(View.GONE);
		headerText.setMinHeight(0); // XListViewAdapter.setPullRefreshing 撑高的刷新头复原
	}

	public void stopLoadMore() {
		loading = false;
		footerText.setText("加载更多");
	}

	private void startLoadMore() {
		if (loadEnable && !loading) {
			loading = true;
			footerText.setText("正在加载...");
			listener.onLoadMore();
		}
	}

	@Override
	public void onClick(View v) {
		startLoadMore();
	}

	/** 列表在 dispatchTouchEvent 里把每个事件交来，并告知此刻是否在顶部、底部 */
	public void onTouch(MotionEvent ev, boolean atTop, boolean atBottom) {
		float dy = ev.getY() - downY;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (refreshEnable && !refreshing && atTop && dy > 0) {
				headerText.setVisibility(View.VISIBLE);
				headerText.setText(dy > threshold ? "松开刷新数据" : "下拉刷新");
			} else if (loadEnable && !loading && atBottom && dy < 0) {
				footerText.setVisibility(View.VISIBLE);
				footerText.setText(-dy > threshold ? "松开后加载" : "上拉加载更多");
			}
			break;
		case MotionEvent.ACTION_UP:
			if (refreshEnable && !refreshing && atTop && dy > threshold) {
				startRefresh();
			} else if (atBottom && dy < -threshold) {
				startLoadMore();
			}
			// fall through
		case MotionEvent.ACTION_CANCEL:
			if (!refreshing) {
				headerText.setVisibility(View.GONE);
			}
			if (!loading) {
				footerText.setText("加载更多");
			}
			break;
		}
	}
}
