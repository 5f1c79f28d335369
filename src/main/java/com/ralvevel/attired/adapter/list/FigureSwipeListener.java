/*
 * Swipe listener attached to each figure row. Its open and close callbacks are empty, so a swipe
 * triggers no action from this class.
 */
package com.ralvevel.attired.adapter.list;

import com.ralvevel.attired.views.swap.SwipeLayout;
import com.ralvevel.attired.views.swap.SimpleSwipeListener;

class FigureSwipeListener extends SimpleSwipeListener{
	
	final FigureSwipeAdapter adapter;
	
	FigureSwipeListener(FigureSwipeAdapter adapter){
		this.adapter=adapter;
	}

	@Override
	public void onOpen(SwipeLayout layout) {
	}

	@Override
	public void onClose(SwipeLayout layout) {
	}
	
}
