/*
 * Lets the user pick photos from external storage in a grid. onCreate reads the mode and limit,
 * sets up the title bar, then scans images on a background thread through ImageScanRunnable.
 * showPhotoGrid sorts the scanned photos newest first and hands them to the adapter behind one
 * fixed leading entry. Item clicks, title bar clicks and uploads go to separate listener classes
 * that each receive this activity, and each upload passes its item index to its callback.
 */
package com.ralvevel.attired.ui.us.figure;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.GridView;
import android.widget.Toast;

import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.photo.PhotoGridAdapter;
import com.ralvevel.attired.bean.photo.ChoosePhotoResponse;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.util.PictureUploader;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.TitleBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 相片选择
 */
public class PictureListActivity extends BaseActivity {
	private GridView gridView;
	PhotoGridAdapter adapter;
	HashSet<String> selectedPaths = new HashSet<>();
	/**
	 * photos receives scan results and is emptied by showPhotoGrid once copied into displayPhotos,
	 * which backs the grid.
	 */
	List<ChoosePhotoResponse> photos = new ArrayList<>();
	List<ChoosePhotoResponse> displayPhotos = new ArrayList<>();
	List<ChoosePhotoResponse> loadedPhotos = new ArrayList<>();
	/**
	 * Selection limit; only picture mode reads it from the max extra, and it defaults to 3 either
	 * way.
	 */
	int maxCount = 3;
	List<String> pendingUploads = new ArrayList<>();
	String picType;

	Handler handler = new PictureListHandler(this);

	String cachedName;
	String cachedPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_list);
		Intent intent = getIntent();
		if (intent != null) {
			picType = intent.getStringExtra("pic");
			if (!StringUtils.isEmpty(picType) && picType.equals("picture")) {
				maxCount = intent.getIntExtra("max", 3);
			}
		}
		bindViews();
		setupTitleBar();
		loadPhotos();
	}

	private void bindViews() {
		gridView = (GridView) findViewById(R.id.gridview);
	}

	private void setupTitleBar() {
		TitleBarView titleBarView = (TitleBarView) this
				.findViewById(R.id.titleBarView);
		titleBarView.setLeftBarType(2);
		// The right action is hidden by default and shown as 完成 only in picture mode.
		titleBarView.setRightBarType(0);

		if (!StringUtils.isEmpty(picType) && picType.equals("picture")) {
			titleBarView.setRightBarType(2);
			titleBarView.setRightText("完成");
		}

		titleBarView.setLeftImage(R.drawable.back_icon);
		titleBarView.setTitle("相片胶卷");
		titleBarView.setOnTitleBarClickListener(new PictureListTitleListener(this));
	}

	private void loadPhotos() {
		// Without mounted external storage nothing is scanned and the grid gets no adapter.
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
			return;
		}
		new Thread(new ImageScanRunnable(this)).start();
	}

	final void showPhotoGrid() {
		if (photos.size() > 0) {
			Collections.sort(photos, new ModifiedTimeComparator());
		}
		// This entry takes position 0, so grid position p maps to the photo at p - 1 in the sorted
		// list.
		displayPhotos.add(new ChoosePhotoResponse(false, "11", null));
		displayPhotos.addAll(photos);
		photos.clear();
		adapter = new PhotoGridAdapter(mContext, displayPhotos, R.layout.photo_list_item);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new PictureItemClickListener(this));
	}

	private class ModifiedTimeComparator implements Comparator {
		@Override
		public int compare(Object object1, Object object2) {
			return compareModifiedTime((ChoosePhotoResponse) object1,
					(ChoosePhotoResponse) object2);
		}

		/**
		 * Orders newer files first: with times 100 and 200, photo1 at 100 returns 1 and is placed
		 * after photo2. Equal times compare as 0.
		 */
		public int compareModifiedTime(ChoosePhotoResponse photo1,
				ChoosePhotoResponse photo2) {
			if (photo1.getFile().lastModified() == photo2.getFile()
					.lastModified()) {
				return 0;
			}
			boolean desc;
			if (photo1.getFile().lastModified() < photo2.getFile()
					.lastModified()) {
				desc = true;
			} else {
				desc = false;
			}
			return desc ? 1 : -1;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		loadedPhotos.clear();
	}

	/**
	 * Uploads one file with type 1; PictureUploadCallback gets the index of the uploaded item.
	 */
	final void uploadPhoto(String path, final int index) {
		Map<String, String> params = new HashMap<>();
		params.put("type", "1");
		List<String> paths = new ArrayList<>();
		paths.add(path);
		PictureUploader uploader = new PictureUploader();
		uploader.upload(mContext, Constant.UPLOAD_PICTURE, params, paths);
		uploader.setListener(new PictureUploadCallback(this, index));
	}
}
