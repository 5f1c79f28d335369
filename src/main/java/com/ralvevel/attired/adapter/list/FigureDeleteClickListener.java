/*
 * Handles a click on a figure row's delete button: it closes that row's swipe layout, then reports
 * the row position captured at creation to the adapter's delete listener.
 */
package com.ralvevel.attired.adapter.list;

import android.view.View;

import com.ralvevel.attired.views.swap.SwipeLayout;

class FigureDeleteClickListener implements View.OnClickListener{
	
	final FigureSwipeAdapter adapter;
	private final SwipeLayout swipeLayout;
	private final int position;
	
	FigureDeleteClickListener(FigureSwipeAdapter adapter,SwipeLayout swipeLayout,int position){
		this.adapter=adapter;
		this.swipeLayout=swipeLayout;
		this.position=position;
	}
	
	/**
	 * The adapter's deleteListener must be set through setOnDeleteClickListener before any click,
	 * otherwise this throws NullPointerException.
	 */
	@Override
	public void onClick(View v) {
		swipeLayout.close();
		adapter.deleteListener.onDeleteClick(v, position);
	}
}
