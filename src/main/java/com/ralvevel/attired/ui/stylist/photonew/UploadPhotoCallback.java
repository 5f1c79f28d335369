/*
 * Finishes a photo pick from DressPhotoListActivity once PictureUploader reports back. A non-empty
 * result re-enables grid taps through isFirstLoad and is then parsed. On return_code "1", the
 * picture URL is stored (in photoPaths when maxCount is 3, in headerPaths when it is 1) and the
 * photo is added to choicePhotos. A single-photo pick then moves straight on with the same Bundle
 * that PhotoListTitleListener builds. Any other code shows a network toast.
 */
package com.ralvevel.attired.ui.stylist.photonew;

import android.os.Bundle;
import android.widget.Toast;

import com.ralvevel.attired.bean.UploadPictureResponse;
import com.ralvevel.attired.bean.photo.ChoosePhotoResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.util.PictureUploader;
import com.ralvevel.attired.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

class UploadPhotoCallback implements PictureUploader.UploadCallback {

	final DressPhotoListActivity activity;

	UploadPhotoCallback(DressPhotoListActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	private final int position;

	@Override
	public void onUploaded(String result) {
		System.out.println(result + "=====>");
		// An empty result returns without touching isFirstLoad, so it stays false and
		// PhotoItemClickListener keeps ignoring taps.
		if (!StringUtils.isEmpty(result)) {
			activity.isFirstLoad = true;
			if (result != null) {
				UploadPictureResponse uploadPictureResponse = activity.gson.fromJson(result, UploadPictureResponse.class);
				if (uploadPictureResponse.getReturn_code().equals("1")) {
					if (activity.photoPaths == null) {
						activity.photoPaths = new ArrayList<String>();
					}
					// photoPaths collects URLs only in multi-photo mode (maxCount 3); in
					// single-photo mode the URL goes to headerPaths below.
					if (activity.maxCount == 3) {
						activity.photoPaths.add(uploadPictureResponse.getPicture_url());
					}
					// Position 0 is the camera entry, which has no grid item to mark, so a new
					// entry pointing at ConnData.comPhotoPath is added to choicePhotos instead.
					if (position != 0) {
						activity.displayPhotos.get(position).setChoice(true);
						activity.photoAdapter.notifyDataSetChanged();
						activity.choicePhotos.add(activity.displayPhotos.get(position));
					} else {
						activity.choicePhotos.add(new ChoosePhotoResponse(false, ConnData.comPhotoPath));
					}
					// With maxCount 1, one successful upload completes the pick, so the activity
					// is replaced by the next question screen without a title-bar tap.
					if (activity.maxCount == 1) {
						if (activity.headerPaths == null) {
							activity.headerPaths = new ArrayList<String>();
						}
						activity.headerPaths.add(uploadPictureResponse.getPicture_url());
						Bundle bundle = new Bundle();
						if (activity.headImagePath != null) {
							bundle.putSerializable("pictureHeadList", (Serializable) activity.choicePhotos);
							bundle.putSerializable("pictureList", (Serializable) activity.headPhotos);
							bundle.putSerializable("pictureListPath", (Serializable) activity.photoPaths);
							bundle.putSerializable("headerList", (Serializable) activity.headerPaths);
						} else {
							bundle.putSerializable("pictureHeadList", (Serializable) activity.headPhotos);
							bundle.putSerializable("pictureList", (Serializable) activity.choicePhotos);
							bundle.putSerializable("pictureListPath", (Serializable) activity.photoPaths);
							bundle.putSerializable("headerList", (Serializable) activity.headerPaths);
						}
						bundle.putString("intentType", "havePicture");
						if (activity.nextQuestion != null) {
							ActivityJump.JumpNoBackOneActivity(activity, DressQuestionNextActivity.class, bundle);
						} else {
							ActivityJump.JumpNoBackOneActivity(activity, DressQuestionActivity.class, bundle);
						}
					}
				} else {
					Toast.makeText(activity.mContext, "网络不给力啊，请稍后再试！", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

}
