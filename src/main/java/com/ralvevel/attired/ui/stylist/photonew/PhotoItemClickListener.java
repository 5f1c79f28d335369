/*
 * Reacts to taps in the photo grid, where position 0 is the camera entry. Tapping it starts image
 * capture into a freshly generated file. Tapping any other position either deselects that photo
 * or, below the limit, re-encodes it and starts an upload through the activity. isFirstLoad
 * doubles as a lock: it is cleared when an upload starts and set again by UploadPhotoCallback on a
 * non-empty result, so taps in between are ignored.
 */
package com.ralvevel.attired.ui.stylist.photonew;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.util.FileUtils;

import java.io.File;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {

	final DressPhotoListActivity activity;

	PhotoItemClickListener(DressPhotoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.isFirstLoad) {
			// 第一项为拍一张照片
			if (position != 0) {
				boolean isChoice = activity.displayPhotos.get(position).isChoice();
				// Only selecting an unselected photo is refused once choicePhotos reaches
				// maxCount; deselecting is always allowed.
				if (!isChoice && activity.choicePhotos.size() == activity.maxCount) {
					Toast.makeText(activity.mContext, "最多能选择" + activity.maxCount + "张照片", Toast.LENGTH_SHORT).show();
					return;
				}
				if (!isChoice) {
					String photoPath = activity.displayPhotos.get(position).getPhoto().replace("file://", "");
					String photoName = photoPath.substring(photoPath.lastIndexOf("/"), photoPath.length()).replace("/", "");

					// The photo is decoded with the arguments 500, 500 and passed to
					// FileUtils.savePicture. The upload then reads from ConnData.comPhotoPath
					// rather than the original file path.
					Bitmap bitmap = com.c.a.c.b_2.a().a(photoPath, 500, 500);
					FileUtils.savePicture(activity.mContext, bitmap);
					photoPath = ConnData.comPhotoPath;
					activity.uploadPhoto(photoPath, position);
					activity.isFirstLoad = false;
				} else {
					// choicePhotos and photoPaths are removed at the same index, which relies on
					// the two lists being kept in the same order.
					for (int i = 0; i < activity.choicePhotos.size(); i++) {
						if (activity.choicePhotos.get(i).getPhoto().equals(activity.displayPhotos.get(position).getPhoto())) {
							activity.choicePhotos.remove(i);
							activity.photoPaths.remove(i);
						}
						activity.displayPhotos.get(position).setChoice(!isChoice);
						activity.photoAdapter.notifyDataSetChanged();
					}
				}

			} else {
				// The camera is offered while fewer than three photos are chosen.
				// activity.imagePath holds the output file path for when the capture returns with
				// request code 123.
				if (activity.choicePhotos.size() < 3) {
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra("return-data", true);
					activity.imagePath = FileUtils.generateImagePath();
					intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(activity.imagePath)));
					activity.startActivityForResult(intent, 123);
				} else {
					Toast.makeText(activity.mContext, "最多还能选择" + activity.maxCount + "张照片", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
