/*
 * Scrolls the brand list to the position the adapter gives for the first character of the letter
 * touched on the side bar.
 */
package com.ralvevel.attired.ui.details;

import android.annotation.SuppressLint;

import com.ralvevel.attired.views.SideBarView;

class SearchBrandSideBarListener implements SideBarView.OnTouchingLetterChangedListener {
	final SearchBrandActivity activity;
	
	SearchBrandSideBarListener(final SearchBrandActivity activity) {
		this.activity = activity;
	}
	
	@SuppressLint("NewApi") @Override
    public void onLetterChanged(String s) {
		// No adapter exists until the brand list has loaded, so touches before that are ignored; a
		// lookup result of -1 also leaves the list where it is.
		if (activity.adapter == null) {
			return;
		}
		int position = activity.adapter.getPositionForLetter(s.charAt(0));
        if (position != -1) {
        	activity.brandList.setSelection(position);
        }
    }
}
