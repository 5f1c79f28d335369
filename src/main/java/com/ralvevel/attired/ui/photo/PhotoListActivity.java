/*
 * Lists the device's photos in a grid for choosing, newest first. onCreate reads figure_id, sets
 * up the title bar and starts LoadPhotosTask on a background thread. showPhotos expects the scan
 * results in scanPhotoList, moves them into chooseList, and attaches the adapter and item click
 * listener. When a result arrives with request code 100, the returned list becomes choiceList and
 * chooseList's choice flags are rebuilt from it by photo string.
 */
package com.ralvevel.attired.ui.photo;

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
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.util.FileUtils;
import com.ralvevel.attired.util.LogUtils;
import com.ralvevel.attired.views.TitleBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

/** 上传 - 相片列表 **/
public class PhotoListActivity extends BaseActivity{
	
	private GridView gridView;
	PhotoGridAdapter ga;
	List<ChoosePhotoResponse> chooseList = new ArrayList<ChoosePhotoResponse>();
	HashSet<String> seenPaths = new HashSet<String>();
	Handler handler = new PhotoListHandler(this);
	List<ChoosePhotoResponse> scanPhotoList = new ArrayList<ChoosePhotoResponse>();
	List<ChoosePhotoResponse> choiceList = new ArrayList<ChoosePhotoResponse>();
	Dialog dialog;
	private String imagePath;
	int figure_id = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_list);
		figure_id = getIntent().getIntExtra("figure_id", 0);
		findViews();
		initTitleBar();
		loadPhotos();
	}
	
	private void findViews() {
		gridView = (GridView) findViewById(R.id.gridview);
	}
	
	private void initTitleBar() {
		TitleBarView titleBar = (TitleBarView) findViewById(R.id.titleBarView);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(2);
		titleBar.setRightText("下一步");
		titleBar.setTitle("相片胶卷");
		titleBar.setOnTitleBarClickListener(new PhotoListTitleBarListener(this));
	}
	
	/**
	 * 加载一下手机中的所有相片
	 */
	private void loadPhotos() {
		// Without mounted external storage a toast is shown and no scan starts, so the grid gets
		// no adapter from this path.
		if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			Toast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
			return;
		}
		new Thread(new LoadPhotosTask(this)).start();
	}
	
	final void showPhotos() {
		if(scanPhotoList.size() > 0){
			
			// Sorting is skipped for an empty scan, but the adapter is still created over whatever
			// chooseList holds.
			Collections.sort(scanPhotoList, new ModifiedTimeComparator());
		}
		
		chooseList.addAll(scanPhotoList);
		
		// Cleared after copying so that a later showPhotos call does not append the same scanned
		// entries again.
		scanPhotoList.clear();
		
		ga = new PhotoGridAdapter(mContext, chooseList, R.layout.photo_list_item);
		gridView.setAdapter(ga);
		
		gridView	.setOnItemClickListener(new PhotoItemClickListener(this));
			
	}
	
	
	private class ModifiedTimeComparator implements Comparator<ChoosePhotoResponse>{
	    @Override
	    public int compare(ChoosePhotoResponse object1, ChoosePhotoResponse object2) {
	        return compareByModified(object1, object2);
	    }

	    public int compareByModified(ChoosePhotoResponse object1, ChoosePhotoResponse object2) {
	        long modified1 = object1.getFile().lastModified();
	        long modified2 = object2.getFile().lastModified();
	        if (modified1 == modified2) {
	            return 0;
	        }
	        // Gives descending order by modification time. With times 100 and 200, comparing the
	        // first file to the second returns 1, so the newer file comes first.
	        return modified1 < modified2 ? 1 : -1;
	    }
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK){
			if (requestCode == 123) {
				Bitmap bm = com.c.a.c.b_2.a().a(imagePath, 500, 500);
				FileUtils.savePicture(mContext, bm);
				// The saved picture is added as a chosen entry under ConnData.comPhotoPath before
				// PhotoDisposeActivity opens.
				choiceList.add(new ChoosePhotoResponse(true, ConnData.comPhotoPath));
				ActivityJump.NormalJump(mContext, PhotoDisposeActivity.class);
			}
			
			if(requestCode == 100){
				choiceList.clear();
				choiceList = (List<ChoosePhotoResponse>) data.getSerializableExtra("list");
				// All flags are cleared first so that photos missing from the returned list lose
				// their mark.
				for (ChoosePhotoResponse p : chooseList) {
					p.setChoice(false);
				}
				// Matches by photo string: each returned entry marks every chooseList entry with
				// an equal string. The cost grows with the returned count times the grid count.
				for (int i = 0; i < choiceList.size(); i++) {
					for (ChoosePhotoResponse ph : chooseList) {
						if(choiceList.get(i).getPhoto().equals(ph.getPhoto())){
							ph.setChoice(true);
						}
					}
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtils.printDebug("choiceList==>" + choiceList.size());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		choiceList.clear();
		LogUtils.printDebug("choiceListsss==>" + choiceList.size());
	}
	
}
