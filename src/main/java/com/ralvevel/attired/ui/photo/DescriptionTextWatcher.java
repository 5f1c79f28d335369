package com.ralvevel.attired.ui.photo;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入内容监听器
 */
class  DescriptionTextWatcher implements TextWatcher {

	final PhotoTextCompileActivity activity;

	DescriptionTextWatcher(PhotoTextCompileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// This passes the text length, not the cursor position. After typing at the end of the
		// text, the two are equal.
		int num = s.length();
		activity.updateCount(num);
	}

}
