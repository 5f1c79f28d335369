/*
 * Filters the brand list again on every edit of the search box, passing the box's whole current
 * text to activity.filterBrands; the before and after hooks do nothing.
 */
package com.ralvevel.attired.ui.details;

import android.text.Editable;
import android.text.TextWatcher;

class SearchBrandTextWatcher implements TextWatcher {
	final SearchBrandActivity activity;
	
	SearchBrandTextWatcher(final SearchBrandActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// 当输入框的内容有改变的时候
		activity.filterBrands(activity.searchEdit.getText().toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start,
			int count, int after) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}
}
