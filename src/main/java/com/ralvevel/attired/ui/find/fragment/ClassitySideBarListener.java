/*
 * Scrolls the classity fragment's brand list to the first brand under the letter touched on the
 * side bar.
 */
package com.ralvevel.attired.ui.find.fragment;

import android.annotation.SuppressLint;

import com.ralvevel.attired.views.SideBarView;

class ClassitySideBarListener implements SideBarView.OnTouchingLetterChangedListener {
	final ClassityFragment classityFragment;

	ClassitySideBarListener(ClassityFragment classityFragment) {
		this.classityFragment = classityFragment;
	}

	@SuppressLint("NewApi")
	@Override
	public void onLetterChanged(String s) {
		// Only the first character of s is looked up. A result of -1 means the adapter has no
		// brand for that letter, and the list stays where it is.
		int position = classityFragment.brandAdapter
				.getPositionForLetter(s.charAt(0));
		if (position != -1) {
			classityFragment.brandListView.setSelection(position);
		}
	}
}
