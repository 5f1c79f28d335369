/*
 * Lets the user pick one face photo and up to three full-body photos, then hands the chosen paths
 * back to the caller. Paths arrive as the "headerPic" and "userImageList" extras. They are kept in
 * headerPicPath and userImages, and drawn into a face slot and three body slots. Tapping an empty
 * slot opens PictureListActivity for a result: request 17 for the face, 18 for body photos.
 * onActivityResult and removeBodyPhoto then update the list and redraw the slots. The OK button
 * returns both values under the same extra keys, but only when a face photo and at least one body
 * photo are present.
 */
package com.ralvevel.attired.ui.us.figure;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ralvevel.attired.R;
import com.ralvevel.attired.util.DensityUtils;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class ChangePicActivity extends BaseActivity implements View.OnClickListener{
	
	private TitleBarView titleBarView;
	private LinearLayout countLayout;
	private TextView descText;
	private TextView facePhotoText;
	private RelativeLayout facePhotoLayout;
	private ImageView deleteFacePhotoButton;
	private ImageView facePhotoImage;
	
	private TextView bodyPhotoText;
	private LinearLayout bodyImageLayout;
	
	private RelativeLayout bodyImageLayout1;
	private ImageView bodyImage1;
	private ImageView deleteBodyImage1;
	
	private RelativeLayout bodyImageLayout2;
	private ImageView bodyImage2;
	private ImageView deleteBodyImage2;
	
	private RelativeLayout bodyImageLayout3;
	private ImageView bodyImage3;
	private ImageView deleteBodyImage3;
	
	private TextView styleText;
	/**
	 * Face photo path. It is set from the launching intent, replaced by request 17 results and
	 * emptied by clearFacePhoto.
	 */
	String headerPicPath;
	/**
	 * Body photo paths in slot order: index 0 is drawn in bodyImage1, 1 in bodyImage2 and 2 in
	 * bodyImage3. bindViews builds it, so it is non-null afterwards whenever the activity has an
	 * intent.
	 */
	List<String > userImages;
	
	private TextView okButton;
	private TextView cancelButton;
	private final String NO_PICTURE = "NoPicture";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before initAll, because every findViewById call there reads
		// from it.
		setContentView(R.layout.activity_changepic);
		initAll();
	}
	
	private void initAll(){
		initTitleBar();
		bindViews();
	}
	
	private void bindViews(){
		titleBarView = (TitleBarView)findViewById(R.id.titleBarView);
		countLayout = (LinearLayout)findViewById(R.id.ll_count);
		descText = (TextView)findViewById(R.id.tv_desc);
		facePhotoText = (TextView)findViewById(R.id.tv_facephoto);
		facePhotoLayout = (RelativeLayout)findViewById(R.id.rv_image);
		
		deleteFacePhotoButton = (ImageView)findViewById(R.id.iv_deletefacephoto);
		facePhotoImage = (ImageView)findViewById(R.id.iv_facephoto);
		
		bodyPhotoText = (TextView)findViewById(R.id.tv_bodyphoto);
		bodyImageLayout = (LinearLayout)findViewById(R.id.tr_image_dressquestionnext);
		
		bodyImageLayout1 = (RelativeLayout)findViewById(R.id.rv_bodyimage_next1);
		bodyImage1 = (ImageView)findViewById(R.id.iv_bodyimage_next1);
		deleteBodyImage1 = (ImageView)findViewById(R.id.iv_deletebodyimage_next1);
		
		bodyImageLayout2 = (RelativeLayout)findViewById(R.id.rv_bodyimage_next2);
		bodyImage2 = (ImageView)findViewById(R.id.iv_bodyimage_next2);
		deleteBodyImage2 = (ImageView)findViewById(R.id.iv_deletebodyimage_next2);
		
		bodyImageLayout3 = (RelativeLayout)findViewById(R.id.rv_bodyimage_next3);
		bodyImage3 = (ImageView)findViewById(R.id.iv_bodyimage_next3);
		deleteBodyImage3 = (ImageView)findViewById(R.id.iv_deletebodyimage_next3);
		
		styleText = (TextView)findViewById(R.id.tv_style);
		okButton = (TextView)findViewById(R.id.tv_change_okbtn);
		cancelButton = (TextView)findViewById(R.id.tv_change_nobtn);
		
		
		facePhotoImage.setOnClickListener(this);
		deleteFacePhotoButton.setOnClickListener(this);
		bodyImage1.setOnClickListener(this);
		deleteBodyImage1.setOnClickListener(this);
		bodyImage2.setOnClickListener(this);
		deleteBodyImage2.setOnClickListener(this);
		bodyImage3.setOnClickListener(this);
		deleteBodyImage3.setOnClickListener(this);
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		
		// three square image slots per row
		int screenWidth = ConnData.screenWidth;
		// The width left after 40 dip is split into three equal square slots. For example, if the
		// screen is 1080 px and 40 dip converts to 120 px, each slot is (1080 - 120) / 3 = 320 px;
		// 20 dip of the 40 goes to the left margins of slots 2 and 3.
		int imageWidth = (screenWidth-DensityUtils.dip2px(mContext, 40.0F))/3;
		int intMargin = DensityUtils.dip2px(mContext, 10.0F);
		
		// Only the face slot gets a top margin; body slot 1 gets no margin, while slots 2 and 3
		// each get a left margin of intMargin.
		LinearLayout.LayoutParams facephotoParams = new LinearLayout.LayoutParams(imageWidth, imageWidth);
		facephotoParams.setMargins(0, intMargin, 0, 0);
		facePhotoLayout.setLayoutParams(facephotoParams);
		LinearLayout.LayoutParams bodyParams1 = new LinearLayout.LayoutParams(imageWidth, imageWidth);
		bodyImageLayout1.setLayoutParams(bodyParams1);
		
		// One LayoutParams object is shared by slots 2 and 3, so changing it later changes both
		// slots.
		LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(imageWidth, imageWidth);
		bodyParams.setMargins(intMargin, 0, 0, 0);
		bodyImageLayout2.setLayoutParams(bodyParams);
		bodyImageLayout3.setLayoutParams(bodyParams);
		
		// userImages has not been read from the intent yet at this point, so this branch runs and
		// the delete buttons for slots 2 and 3 start hidden; refreshPictures reveals them as
		// needed.
		if(userImages == null || userImages.size() == 0){
			deleteBodyImage2.setVisibility(View.INVISIBLE);
			deleteBodyImage3.setVisibility(View.INVISIBLE);
		}
		
		Intent intent = getIntent();
		if(intent != null){
			// getStringExtra returns null when the caller sent no face photo; refreshPictures then
			// leaves the face slot as the layout defines it.
			headerPicPath = intent.getStringExtra("headerPic");
			userImages = (List<String>)getIntent().getSerializableExtra("userImageList");
			// A missing body list becomes an empty one, so later size, add and remove calls have a
			// list to work on.
			if(userImages == null){
				userImages = new ArrayList<String>();
			}
		}
		
		// refreshPictures only reveals and fills slots and never hides one, so it suits this first
		// draw on top of the layout's defaults.
		refreshPictures();
	}
	
	
	
	/**
	 * Draws the current state: the face slot if a path is set, and one body slot per list entry.
	 * Each size threshold repeats the visibility of the lower ones, so the result depends only on
	 * the final size. With one entry, slot 1 shows it and slot 2 becomes visible as the next place
	 * to tap; with two, slot 3 becomes that place.
	 */
	private void refreshPictures(){
		if(!StringUtils.isEmpty(headerPicPath)){
			deleteFacePhotoButton.setVisibility(View.VISIBLE);
			ImageLoaderHelper.displayGrayImage(headerPicPath,facePhotoImage);
		}
		
		if(userImages != null){
			if(userImages.size() > 0){
				bodyImage1.setVisibility(View.VISIBLE);
				bodyImage2.setVisibility(View.VISIBLE);
				deleteBodyImage1.setVisibility(View.VISIBLE);
				ImageLoaderHelper.displayGrayImage(userImages.get(0), bodyImage1);
			}
			
			if(userImages.size() > 1){
				bodyImage1.setVisibility(View.VISIBLE);
				bodyImage2.setVisibility(View.VISIBLE);
				bodyImage3.setVisibility(View.VISIBLE);
				
				deleteBodyImage1.setVisibility(View.VISIBLE);
				deleteBodyImage2.setVisibility(View.VISIBLE);
				
				ImageLoaderHelper.displayGrayImage(userImages.get(1), bodyImage2);
			}
			
			if(userImages.size() > 2){
				bodyImage1.setVisibility(View.VISIBLE);
				bodyImage2.setVisibility(View.VISIBLE);
				bodyImage3.setVisibility(View.VISIBLE);
				
				deleteBodyImage1.setVisibility(View.VISIBLE);
				deleteBodyImage2.setVisibility(View.VISIBLE);
				deleteBodyImage3.setVisibility(View.VISIBLE);
				
				ImageLoaderHelper.displayGrayImage(userImages.get(2), bodyImage3);
			}
		}
		
	}
	
	private void initTitleBar(){
		TitleBarView sectitleBarView = (TitleBarView)findViewById(R.id.titleBarView);
		sectitleBarView.setLeftBarType(2);
		sectitleBarView.setRightBarType(0);
		sectitleBarView.setLeftImage(R.drawable.back_icon);

		sectitleBarView.setTitle("面部及全身照");
		// Title bar clicks are handled by PicTitleBarListener, which is given this activity.
		sectitleBarView.setOnTitleBarClickListener(new PicTitleBarListener(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_facephoto:		
			// bundle is declared in this first case and reused by the later cases, which share the
			// switch's scope.
			Bundle bundle = null;
			bundle = new Bundle();
			bundle.putString("pic", "headerPic");
			// Request code 17 marks a face-photo pick; onActivityResult reads the "headerPic"
			// extra for it.
			ActivityJump.JumpForResult(this, PictureListActivity.class, bundle, 17);
			break;

		case R.id.iv_deletefacephoto:
			clearFacePhoto();
			break;

		case R.id.iv_bodyimage_next1:
			// A body slot opens the picker only when it is the next empty slot, and tapping a
			// filled slot does nothing. "max" is the number of free slots (3, 2 or 1), so at most
			// enough photos to fill three slots are asked for.
			if(userImages == null || userImages.size() == 0){
				bundle = new Bundle();
				bundle.putString("pic", "picture");
				bundle.putInt("max", 3);
				ActivityJump.JumpForResult(this, PictureListActivity.class, bundle, 18);
			}
			break;
		case R.id.iv_deletebodyimage_next1:
			// Each delete button passes its slot index; removeBodyPhoto moves the later photos
			// forward.
			removeBodyPhoto(0);
			break;
			
		case R.id.iv_bodyimage_next2:
			if(userImages.size() == 1){
				bundle = new Bundle();
				bundle.putString("pic", "picture");
				bundle.putInt("max", 2);
				ActivityJump.JumpForResult(this, PictureListActivity.class, bundle, 18);
			}
			break;
			
		case R.id.iv_deletebodyimage_next2:
			removeBodyPhoto(1);
			break;
		
		case R.id.iv_bodyimage_next3:
			if(userImages.size() == 2){
				bundle = new Bundle();
				bundle.putString("pic", "picture");
				bundle.putInt("max", 1);
				ActivityJump.JumpForResult(this, PictureListActivity.class, bundle, 18);
			}
			break;
			
		case R.id.iv_deletebodyimage_next3:
			removeBodyPhoto(2);
			break;
		case R.id.tv_change_okbtn:
			// Both checks must pass before a result is set; otherwise a toast is shown and the
			// screen stays open.
			if(StringUtils.isEmpty(headerPicPath)){
				Toast.makeText(mContext, "请选择头像照片", Toast.LENGTH_SHORT).show();
			}else if(userImages == null || userImages.size() < 1){
				Toast.makeText(mContext, "请上传全身照", Toast.LENGTH_SHORT).show();
			}else{
				Intent intent = new Intent();
				intent.putExtra("headerPic", headerPicPath);
				// The result uses the same keys the activity reads at launch, so the caller can
				// pass it straight back in next time.
				intent.putStringArrayListExtra("userImageList", (ArrayList<String>)userImages);
				setResult(RESULT_OK, intent);
				ActivityJump.Back(mContext);
			}
			break;
		case R.id.tv_change_nobtn:
			// Cancel leaves without calling setResult, so the caller receives the default
			// RESULT_CANCELED.
			ActivityJump.Back(mContext);
			break;
		default:
			break;
		}
	}
	
	private void clearFacePhoto(){
		// An empty path puts the face slot back into the state that the OK check rejects and
		// refreshPictures skips, both through StringUtils.isEmpty.
		headerPicPath = "";
		
		deleteFacePhotoButton.setVisibility(View.INVISIBLE);
		// button_1_big is the same placeholder that empty body slots show.
		facePhotoImage.setImageResource(R.drawable.button_1_big);
	}
	
	/**
	 * Removes the photo at position and redraws all three body slots from scratch. Example: with
	 * [a, b, c], removing 1 leaves [a, c]; slot 1 shows a, slot 2 shows c, slot 3 turns visible as
	 * an empty placeholder, and only delete buttons 1 and 2 remain.
	 */
	private void removeBodyPhoto(int position){
		// position is an int, so List.remove(int) removes by index rather than by value.
		userImages.remove(position);
		deleteBodyImage1.setVisibility(View.INVISIBLE);
		deleteBodyImage2.setVisibility(View.INVISIBLE);
		deleteBodyImage3.setVisibility(View.INVISIBLE);
		
		bodyImage1.setImageResource(R.drawable.button_1_big);
		bodyImage2.setImageResource(R.drawable.button_1_big);
		bodyImage3.setImageResource(R.drawable.button_1_big);
		
		// With no photos left, slots 2 and 3 are hidden, leaving slot 1 as the only add target.
		if(userImages.size() == 0){
			bodyImage2.setVisibility(View.INVISIBLE);
			bodyImage3.setVisibility(View.INVISIBLE);
		}
		
		// The order of these two blocks matters: the first hides slot 3, and the second shows it
		// again when two photos remain, making it the next empty slot.
		if(userImages.size() > 0){
			ImageLoaderHelper.displayGrayImage(userImages.get(0), bodyImage1);
			
			deleteBodyImage1.setVisibility(View.VISIBLE);
			
			bodyImage3.setVisibility(View.INVISIBLE);
		}
		
		if(userImages.size() > 1){
			ImageLoaderHelper.displayGrayImage(userImages.get(1), bodyImage2);
			
			deleteBodyImage2.setVisibility(View.VISIBLE);
			
			bodyImage3.setVisibility(View.VISIBLE);
		}
	}
	
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results change state: request 17 replaces the face path and request 18
		// adds the picked paths.
		if(resultCode == RESULT_OK){
			if(requestCode == 17){
				headerPicPath = data.getStringExtra("headerPic");
				deleteFacePhotoButton.setVisibility(View.VISIBLE);
				ImageLoaderHelper.displayGrayImage(headerPicPath, facePhotoImage);
			}else if(requestCode == 18){
				List<String> pictureList = new ArrayList<String>();
				pictureList = data.getStringArrayListExtra("pictureList");
				// New paths are appended after the existing ones, so they fill the empty slots in
				// order; the blocks below draw them the same way refreshPictures does.
				userImages.addAll(pictureList);
				if(userImages.size() > 0){
					bodyImage1.setVisibility(View.VISIBLE);
					bodyImage2.setVisibility(View.VISIBLE);
					deleteBodyImage1.setVisibility(View.VISIBLE);
					ImageLoaderHelper.displayGrayImage(userImages.get(0), bodyImage1);
				}
				
				if(userImages.size() > 1){
					bodyImage1.setVisibility(View.VISIBLE);
					bodyImage2.setVisibility(View.VISIBLE);
					bodyImage3.setVisibility(View.VISIBLE);
					
					deleteBodyImage1.setVisibility(View.VISIBLE);
					deleteBodyImage2.setVisibility(View.VISIBLE);
					
					ImageLoaderHelper.displayGrayImage(userImages.get(1), bodyImage2);
				}
				
				if(userImages.size() > 2){
					bodyImage1.setVisibility(View.VISIBLE);
					bodyImage2.setVisibility(View.VISIBLE);
					bodyImage3.setVisibility(View.VISIBLE);
					
					deleteBodyImage1.setVisibility(View.VISIBLE);
					deleteBodyImage2.setVisibility(View.VISIBLE);
					deleteBodyImage3.setVisibility(View.VISIBLE);
					
					ImageLoaderHelper.displayGrayImage(userImages.get(2), bodyImage3);
				}
			}
		}
	}
}
