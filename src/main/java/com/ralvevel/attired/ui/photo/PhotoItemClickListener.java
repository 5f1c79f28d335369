/*
 * Toggles a photo's chosen state in the grid and keeps choiceList in step with the flags in
 * chooseList. At most 10 photos can be chosen.
 */
package com.ralvevel.attired.ui.photo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ralvevel.attired.bean.photo.ChoosePhotoResponse;

/**
 * 照片 子项点击监听器
 */
class PhotoItemClickListener implements AdapterView.OnItemClickListener {

	final PhotoListActivity activity;

	PhotoItemClickListener(PhotoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                            long arg3) {
		boolean isChoice = activity.chooseList.get(position).isChoice();
		// The cap only blocks new choices; with 10 chosen, tapping a chosen photo still removes
		// it.
		if (isChoice == false && activity.choiceList.size() == 10) {
			Toast.makeText(activity.mContext, "最多选择10张照片",
					Toast.LENGTH_SHORT).show();
		} else {
			if (isChoice == false) {
				activity.choiceList.add(activity.chooseList.get(position));
			} else {
				// Chosen entries are matched by photo path, not by position in chooseList.
				for (int i = 0; i < activity.choiceList.size(); i++) {
					// Every chosen entry with the same path is removed, so duplicates of one photo
					// are all cleared.
					if (activity.choiceList.get(i).getPhoto()
							.equals(activity.chooseList.get(position).getPhoto())) {
						activity.choiceList.remove(i);
					}
				}
			}
			// The flag flips only after choiceList is updated, and then the grid adapter is told
			// to redraw.
			activity.chooseList.get(position).setChoice(!isChoice);
			activity.ga.notifyDataSetChanged();
		}

	}

}
