/*
 * Removes the tapped photo from the activity's list and lets refreshTopGrid restore the
 * placeholder and resize the strip. It then redraws, in that order, so the column count matches
 * the list.
 */
package com.ralvevel.attired.ui.photo;

import android.view.View;

import com.ralvevel.attired.adapter.photo.ChoosePhotoAdapter;

class PhotoRemoveListener implements
		ChoosePhotoAdapter.OnRemoveClickListener {
	final PhotoDisposeActivity activity;

	PhotoRemoveListener(PhotoDisposeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRemoveClick(View v, int position) {
		activity.photoList.remove(position);
		activity.refreshTopGrid();
		activity.ca.notifyDataSetChanged();
	}
}
