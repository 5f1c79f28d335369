/*
 * Photo picker grid. onCreate reads the caller's extras to decide how many photos may be chosen
 * and which earlier selections and path lists to carry over. It then finds the grid, sets up the
 * title bar and starts a LoadImagesTask thread when external storage is mounted. showPhotos sorts
 * the gathered photos newest first, puts a camera entry at the head of displayPhotos and binds the
 * list to the grid. Results for request 123 save a picture and upload it, and results for request
 * 100 re-mark which displayed photos are chosen.
 */
package com.ralvevel.attired.ui.stylist.photonew;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.GridView;
import android.widget.Toast;

import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.photo.PhotoGridAdapter;
import com.ralvevel.attired.bean.photo.ChoosePhotoResponse;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.util.FileUtils;
import com.ralvevel.attired.util.LogUtils;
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
 * 相册页面
 */
public class DressPhotoListActivity extends BaseActivity {

	/** 网格视图 */
	private GridView gridView;

	PhotoGridAdapter photoAdapter;
	Dialog loadingDialog;

	/** 图片路径集合 */
	HashSet<String> pathSet = new HashSet<String>();
	/** 图片对象集合 */
	List<ChoosePhotoResponse> photos = new ArrayList<ChoosePhotoResponse>();
	/** 填充给Adapter的集合 */
	List<ChoosePhotoResponse> displayPhotos = new ArrayList<ChoosePhotoResponse>();
	// 已选集合
	List<ChoosePhotoResponse> choicePhotos = new ArrayList<ChoosePhotoResponse>();
	//头像box
	List<ChoosePhotoResponse> headPhotos = new ArrayList<ChoosePhotoResponse>();
	// 下一步
	String nextQuestion = null;
	// 图片路径List
	List<String> photoPaths = new ArrayList<String>();
	// 头像图片路径List
	List<String> headerPaths = new ArrayList<String>();
	// 头像图片
	String headImagePath;
	//标题头
	private String title;
	//相机路径
	String imagePath;
	//是否第一次
	boolean isFirstLoad = true;
	//最大图片数
	int maxCount = 3;
	Handler handler = new DressPhotoListHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_list);
		Intent data = getIntent();
		if (data != null) {
			// A non-null pictureListflog extra restores an earlier selection and its paths. The
			// questionNext branches below run afterwards and can replace these lists.
			if (data.getStringExtra("pictureListflog")!=null) {
				maxCount = 3;
				choicePhotos = (List<ChoosePhotoResponse>) data.getSerializableExtra("pictureList");
				photoPaths = (List<String>) data.getSerializableExtra("pictureListPath");
			}
			nextQuestion = data.getStringExtra("questionNext");
			headImagePath = data.getStringExtra("headImage");
			title = data.getStringExtra("title");
			
			// With both questionNext and headImage set, a single head photo is picked:
			// choicePhotos comes from pictureHeadList and pictureList is kept as headPhotos. With
			// only questionNext, the two lists swap roles and up to three photos may be chosen.
			if (nextQuestion != null && headImagePath != null) {
				maxCount = 1;
				choicePhotos = (List<ChoosePhotoResponse>) data
						.getSerializableExtra("pictureHeadList");
				headPhotos = (List<ChoosePhotoResponse>) data.getSerializableExtra("pictureList");
				photoPaths = (List<String>) data
						.getSerializableExtra("pictureListPath");
				headerPaths = (List<String>) data.getSerializableExtra("headerList");
				// A missing extra would leave choicePhotos null, so an empty list replaces it
				// before later size and loop calls.
				if (choicePhotos == null) {
					choicePhotos = new ArrayList<ChoosePhotoResponse>();
				}
			} else if (nextQuestion != null) {
				maxCount = 3;
				choicePhotos = (List<ChoosePhotoResponse>) data
						.getSerializableExtra("pictureList");
				headPhotos = (List<ChoosePhotoResponse>) data.getSerializableExtra("pictureHeadList");
				photoPaths = (List<String>) data
						.getSerializableExtra("pictureListPath");
				headerPaths = (List<String>) data.getSerializableExtra("headerList");
				if (choicePhotos == null) {
					choicePhotos = new ArrayList<ChoosePhotoResponse>();
				}
			}
		}
		initGridView();
		initTitleBar();
		loadPhotos();
	}

	private void initGridView() {
		gridView = (GridView) findViewById(R.id.gridview);
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		TitleBarView titleBar = (TitleBarView) findViewById(R.id.titleBarView);
		titleBar.setLeftBarType(2);
		titleBar.setRightBarType(2);
		titleBar.setLeftImage(R.drawable.back_icon);
		titleBar.setRightText("下一步");
		// An empty or absent title extra falls back to the camera-roll title.
		String titleText = StringUtils.isEmpty(title) ? "相机胶卷" : title;
		titleBar.setTitle(titleText);
		titleBar.setOnTitleBarClickListener(new PhotoListTitleListener(this));
	}

	/**
	 * 加载图片
	 */
	private void loadPhotos() {
		// Without mounted external storage, the loading thread is never started and only a short
		// toast appears.
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
			return;
		}
		new Thread(new LoadImagesTask(this)).start();
	}

	/**
	 * 显示相册中的图片
	 */
	final void showPhotos() {
		if (photos.size() > 0) {
			// For example, files modified at 100, 300 and 200 end up ordered 300, 200, 100.
			Collections.sort(photos, new FileTimeComparator());
		}

		// 头部添加"拍照"按钮
		displayPhotos.add(new ChoosePhotoResponse(false, "11", null));
		displayPhotos.addAll(photos);
		// photos is cleared once copied, leaving displayPhotos as the list handed to the adapter.
		photos.clear();
		photoAdapter = new PhotoGridAdapter(mContext, displayPhotos,
				R.layout.photo_list_item);
		gridView.setAdapter(photoAdapter);
		gridView.setOnItemClickListener(new PhotoItemClickListener(this));
	}

	/**
	 *文件时间比较
	 */
	private class FileTimeComparator implements Comparator {
		public int compare(Object lhs, Object rhs) {
			return compareFileTime((ChoosePhotoResponse) lhs,
					(ChoosePhotoResponse) rhs);
		}

		/**
		 * Returns 1 when bean1 is older, so newer files sort first. Swapping the two returns would
		 * give oldest first.
		 */
		public int compareFileTime(ChoosePhotoResponse bean1,
				ChoosePhotoResponse bean2) {
			// 此处升降序书写相反即可
			if (bean1.getFile().lastModified() < bean2.getFile().lastModified())
				return 1;
			else if (bean1.getFile().lastModified() > bean2.getFile().lastModified())
				return -1;
			else
				return 0;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == 123) {
				// The bitmap returned by loader.a(imagePath, 500, 500) is saved through FileUtils.
				// The limit then drops to one photo and ConnData.comPhotoPath is uploaded with
				// flag 0.
				final com.c.a.c.b_2 loader = com.c.a.c.b_2.a();
				Bitmap bmp = loader.a(imagePath, 500, 500);
				FileUtils.savePicture(mContext, bmp);
				maxCount = 1;
				uploadPhoto(ConnData.comPhotoPath, 0);

			}
			if (requestCode == 100) {
				// Every displayed photo is first unmarked, then marked again when its photo value
				// equals one in the returned list, so the grid matches the new choice. Matching is
				// by photo value, so every displayed entry with an equal value gets marked.
				choicePhotos.clear();
				// 已选照片集合
				choicePhotos = (List<ChoosePhotoResponse>) data
						.getSerializableExtra("list");
				// 全清除
				for (ChoosePhotoResponse responses : displayPhotos) {
					responses.setChoice(false);
				}
				for (int i = 0; i < choicePhotos.size(); i++) {
					for (ChoosePhotoResponse response : displayPhotos) {
						if (choicePhotos.get(i).getPhoto()
								.equals(response.getPhoto())){
							response.setChoice(true);
						}
					}
				}
				return;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtils.printDebug("choiceList==>" + choicePhotos.size());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		choicePhotos.clear();
		LogUtils.printDebug("choiceListsss==>" + choicePhotos.size());
	}

	/**
	 * 上传服务器
	 * 
	 * @param photo
	 *            图片路径
	 */
	final void uploadPhoto(String photo, final int flg) {
		Map<String, String> args = new HashMap<String, String>();
		// The request sends type "1" with a one-element file list to Constant.UPLOAD_PICTURE.
		// UploadPhotoCallback receives this activity and flg once it is set as the uploader's
		// listener.
		args.put("type", "1");

		List<String> filePaths = new ArrayList<String>();
		filePaths.add(photo);

		PictureUploader uploader = new PictureUploader();
		uploader.upload(mContext, Constant.UPLOAD_PICTURE, args, filePaths);
		uploader.setListener(new UploadPhotoCallback(this,flg));

	}

}
