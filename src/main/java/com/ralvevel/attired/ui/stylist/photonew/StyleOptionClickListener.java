/*
 * Makes each style tag in the question form a toggle. One listener is created per option and holds
 * that option's index in styleOptions and its TextView. Each tap flips the stored choice, which
 * SubmitQuestionListener later reads to build requestTag.
 */
package com.ralvevel.attired.ui.stylist.photonew;

import android.view.Gravity;
import android.view.View;

import com.ralvevel.attired.R;
import com.ralvevel.attired.util.DensityUtils;
import com.ralvevel.attired.views.TextView;

/**
 * Toggles one style tag in styleOptions and restyles its TextView to match the new state.
 */
class StyleOptionClickListener implements View.OnClickListener {

	final DressQuestionActivity activity;

	StyleOptionClickListener(DressQuestionActivity activity, int position, TextView textView) {
		this.activity = activity;
		this.position = position;
		this.textView = textView;
	}

	private final int position;

	private final TextView textView;

	@Override
	public void onClick(View v) {
		// The flag is flipped before the branch, so the branch styles the view for the new state.
		activity.styleOptions.get(position).setChoice(!activity.styleOptions.get(position).isChoice());
		if (activity.styleOptions.get(position).isChoice()) {
			textView.setBackgroundResource(R.drawable.ws_button_moveon);
			textView.setTextColor(activity.getResources().getColor(R.color.color_white));
		} else {
			textView.setTextColor(activity.getResources().getColor(R.color.color_black_09));
			textView.setBackgroundResource(R.drawable.ws_button_moveout);
		}
		// Padding is applied after the background because setting a background drawable can
		// replace the view's padding with the drawable's own.
		textView.setPadding(DensityUtils.dip2px(activity.mContext, 15.0F), 0, DensityUtils.dip2px(activity.mContext, 15.0F), 0);
		textView.setGravity(Gravity.CENTER);
	}
}
