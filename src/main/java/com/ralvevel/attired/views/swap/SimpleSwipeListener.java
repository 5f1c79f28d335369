package com.ralvevel.attired.views.swap;

/**
 * SwipeLayout.SwipeListener 的空实现，子类只覆写要用的回调。
 */
public class SimpleSwipeListener implements SwipeLayout.SwipeListener {

	@Override
	public void onOpen(SwipeLayout layout) {
	}

	@Override
	public void onClose(SwipeLayout layout) {
	}
}
