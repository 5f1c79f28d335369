package com.ralvevel.attired.views.plaview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.ralvevel.attired.views.plaview.lib.internal.PLA_AbsListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 两列瀑布流列表，下拉刷新、上拉加载与 XListView 相同。
 * 从上到下：刷新头（位置 0）、addHeaderView 加的头部、两列条目（每条放进当前较矮的一列）、"加载更多"脚。
 * 点击回调的位置 = 条目下标 + 1 + 头部个数。
 */
public class PAListView extends PLA_AbsListView {

	public interface PAListViewListener extends XListView.XListViewListener {
	}

	private final PullLoader pull;
	private final LinearLayout content, headers, leftColumn, rightColumn;
	private final List<View> items = new ArrayList<View>();
	private ListAdapter adapter;
	private int pendingSelection = -1;
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fill();
		}

		@Override
		public void onInvalidated() {
			fill();
		}
	};

	public PAListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		pull = new PullLoader(context);
		content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		headers = new LinearLayout(context);
		headers.setOrientation(LinearLayout.VERTICAL);
		LinearLayout columns = new LinearLayout(context);
		leftColumn = column(columns);
		rightColumn = column(columns);
		content.addView(pull.headerView);
		content.addView(headers);
		content.addView(columns);
		content.addView(pull.footerView);
		addView(content);
	}

	private LinearLayout column(LinearLayout columns) {
		LinearLayout column = new LinearLayout(getContext());
		column.setOrientation(LinearLayout.VERTICAL);
		columns.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		return column;
	}

	public void addHeaderView(View view) {
		headers.addView(view);
	}

	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		adapter.registerDataSetObserver(observer);
		fill();
	}

	/** 重建两列：按已放入的高度，每条放进较矮的一列 */
	private void fill() {
		leftColumn.removeAllViews();
		rightColumn.removeAllViews();
		items.clear();
		int width = (getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels) / 2;
		int leftHeight = 0, rightHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			boolean left = leftHeight <= rightHeight;
			LinearLayout column = left ? leftColumn : rightColumn;
			View view = adapter.getView(i, null, column);
			view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			if (left) {
				leftHeight += view.getMeasuredHeight();
			} else {
				rightHeight += view.getMeasuredHeight();
			}
			column.addView(view);
			final int index = i;
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					performItemClick(v, index + 1 + headers.getChildCount(), adapter.getItemId(index));
				}
			});
			items.add(view);
		}
	}

	/** 位置 0 是刷新头，其后是头部，再后是各条目 */
	private View row(int position) {
		if (position == 0) {
			return pull.headerView;
		}
		if (position <= headers.getChildCount()) {
			return headers.getChildAt(position - 1);
		}
		return items.get(position - 1 - headers.getChildCount());
	}

	private int rowCount() {
		return 1 + headers.getChildCount() + items.size();
	}

	/** 在 content 里的纵坐标 */
	private int top(View view) {
		int top = 0;
		for (View v = view; v != content; v = (View) v.getParent()) {
			top += v.getTop();
		}
		return top;
	}

	public int getFirstVisiblePosition() {
		for (int i = 0; i < rowCount(); i++) {
			if (top(row(i)) + row(i).getHeight() > getScrollY()) {
				return i;
			}
		}
		return 0;
	}

	/** 滚到该位置的行；数据刚换过时行还没排好，所以在下次布局后再滚 */
	public void setSelection(int position) {
		pendingSelection = position;
		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (pendingSelection >= 0 && pendingSelection < rowCount()) {
			scrollTo(0, top(row(pendingSelection)));
		}
		pendingSelection = -1;
	}

	public void setXListViewListener(PAListViewListener listener) {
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
		pull.onTouch(ev, getScrollY() == 0, getScrollY() + getHeight() >= content.getHeight());
		return super.dispatchTouchEvent(ev);
	}
}
