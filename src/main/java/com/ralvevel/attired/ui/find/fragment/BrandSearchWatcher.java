/*
 * Re-filters the classity fragment's brands whenever the text in its search box changes.
 */
package com.ralvevel.attired.ui.find.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class BrandSearchWatcher implements TextWatcher {
	
	final ClassityFragment classityFragment;
	
	BrandSearchWatcher(ClassityFragment classityFragment) {
		this.classityFragment = classityFragment;
	}

	@Override
	public void afterTextChanged(Editable s) {}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Reads the whole current text of searchEdit rather than the changed span in s, so each
		// keystroke filters by the full query. An emptied box passes an empty string.
		classityFragment.filterBrands(classityFragment.searchEdit.getText().toString());
	}

}
