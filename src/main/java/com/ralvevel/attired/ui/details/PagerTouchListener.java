package com.ralvevel.attired.ui.details;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸图片翻页时不让外层滚动控件拦截，横向滑动留给 ViewPager。
 */
class PagerTouchListener implements View.OnTouchListener {

	final DetailsActivity activity;

	PagerTouchListener(DetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		v.getParent().requestDisallowInterceptTouchEvent(true);
		return false;
	}
}
