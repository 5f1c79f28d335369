package com.ralvevel.attired.ui.stylist.photonew;

import android.text.Editable;
import android.text.TextWatcher;

class TextCounterWatcher implements TextWatcher {

	final DressQuestionActivity activity;

	TextCounterWatcher(DressQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	/**
	 * The remaining count comes from the text length against a limit of 140. For example, a
	 * text of 40 characters shows 100.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		int length = s.length();
		activity.countView.setText("还可以输入" + (140 - length) + "个字");
		activity.updateCountText(length);
	}
}
