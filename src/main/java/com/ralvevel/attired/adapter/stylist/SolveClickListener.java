/*
 * Forwards a solve-button tap to the adapter's solveListener, passing the position the ViewHolder
 * holds at the moment of the tap.
 */
package com.ralvevel.attired.adapter.stylist;

import android.view.View;

import com.ralvevel.attired.common.ViewHolder;

class SolveClickListener implements View.OnClickListener {

	final QuestionAdapter adapter;
	private final ViewHolder holder;

	SolveClickListener(QuestionAdapter adapter, ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		adapter.solveListener.onSolveClick(v, holder.getPosition());
	}
}
