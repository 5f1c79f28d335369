/*
 * Second question screen: shows one face photo tile and up to three body photo tiles, filled from
 * lists carried in the launching intent. Two pairs of parallel lists, headPhotoList with facePaths
 * and photoList with bodyPaths, are passed to DressPhotoListActivity when the user taps the next
 * empty tile. Delete icons remove entries from these pairs before the tiles are redrawn.
 * submitFigurePic posts the chosen face and body picture URLs for the user figure. submitQuestion
 * posts the parameters shared through DressQuestionActivity.questionParams, and each request's
 * result goes to its own callback class.
 */
package com.ralvevel.attired.ui.stylist.photonew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.photo.ChoosePhotoResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.DensityUtils;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.TitleBarView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DressQuestionNextActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * photoList pairs with bodyPaths and headPhotoList with facePaths by index; removeBodyPhoto
	 * and removeFacePhoto change both lists of a pair together.
	 */
	private List<ChoosePhotoResponse> photoList, headPhotoList;
	List<String> bodyPaths, facePaths;
	private TitleBarView titleBar;
	private LinearLayout ll_count;
	private TextView tv_desc;
	private TextView tv_facephoto;
	private RelativeLayout rv_image;
	private ImageView iv_deletefacephoto;
	private ImageView iv_facephoto;
	private TextView tv_bodyphoto;
	private LinearLayout tr_image;
	private RelativeLayout rv_bodyimage_next1;
	private ImageView iv_bodyimage_next1;
	private ImageView iv_deletebodyimage_next1;
	private RelativeLayout rv_bodyimage_next2;
	private ImageView iv_bodyimage_next2;
	private ImageView iv_deletebodyimage_next2;
	private RelativeLayout rv_bodyimage_next3;
	private ImageView iv_bodyimage_next3;
	private ImageView iv_deletebodyimage_next3;
	private TextView tv_style;
	private String questionType;
	private final String noPictureFlag = "NoPicture";
	/**
	 * Holds the latest request from RequestHelper; each submit method overwrites it.
	 */
	private com.c.a.n<String> request;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dressquestionnext);
		initLayout();
	}

	/**
	 * 初始化布局
	 */
	private void initLayout() {
		initTitleBar();
		// bindViews also reads the intent, so all four lists are only set once this call returns.
		bindViews();
	}

	/**
	 * 绑定各种组件监听
	 */
	private void bindViews() {
		titleBar = (TitleBarView) findViewById(R.id.titleBarView);
		ll_count = (LinearLayout) findViewById(R.id.ll_count);
		tv_desc = (TextView) findViewById(R.id.tv_desc);
		tv_facephoto = (TextView) findViewById(R.id.tv_facephoto);
		rv_image = (RelativeLayout) findViewById(R.id.rv_image);
		iv_deletefacephoto = (ImageView) findViewById(R.id.iv_deletefacephoto);
		iv_facephoto = (ImageView) findViewById(R.id.iv_facephoto);
		tv_bodyphoto = (TextView) findViewById(R.id.tv_bodyphoto);
		tr_image = (LinearLayout) findViewById(R.id.tr_image_dressquestionnext);
		rv_bodyimage_next1 = (RelativeLayout) findViewById(R.id.rv_bodyimage_next1);
		iv_bodyimage_next1 = (ImageView) findViewById(R.id.iv_bodyimage_next1);
		iv_deletebodyimage_next1 = (ImageView) findViewById(R.id.iv_deletebodyimage_next1);
		rv_bodyimage_next2 = (RelativeLayout) findViewById(R.id.rv_bodyimage_next2);
		iv_bodyimage_next2 = (ImageView) findViewById(R.id.iv_bodyimage_next2);
		iv_deletebodyimage_next2 = (ImageView) findViewById(R.id.iv_deletebodyimage_next2);
		rv_bodyimage_next3 = (RelativeLayout) findViewById(R.id.rv_bodyimage_next3);
		iv_bodyimage_next3 = (ImageView) findViewById(R.id.iv_bodyimage_next3);
		iv_deletebodyimage_next3 = (ImageView) findViewById(R.id.iv_deletebodyimage_next3);
		tv_style = (TextView) findViewById(R.id.tv_style);

		iv_facephoto.setOnClickListener(this);
		iv_deletefacephoto.setOnClickListener(this);
		iv_bodyimage_next1.setOnClickListener(this);
		iv_deletebodyimage_next1.setOnClickListener(this);
		iv_bodyimage_next2.setOnClickListener(this);
		iv_deletebodyimage_next2.setOnClickListener(this);
		iv_bodyimage_next3.setOnClickListener(this);
		iv_deletebodyimage_next3.setOnClickListener(this);
		
		// Three equal square tiles per row: 40dp is taken from the screen width and the rest is
		// split by three. Example: if 40dp converts to 120px, a 1080px screen gives (1080 - 120) /
		// 3 = 320px per side.
		int width = (ConnData.screenWidth - DensityUtils.dip2px(mContext, 40)) / 3;
		LinearLayout.LayoutParams rv_image_params = new LinearLayout.LayoutParams(width, width);
		rv_image_params.setMargins(0, DensityUtils.dip2px(mContext, 10), 0, 0);
		rv_image.setLayoutParams(rv_image_params);
		LinearLayout.LayoutParams rv_ice_params_first = new LinearLayout.LayoutParams(width, width);
		rv_bodyimage_next1.setLayoutParams(rv_ice_params_first);
		// Tiles 2 and 3 share one params instance with a 10dp left margin; tile 1 has no margin,
		// and the face tile gets a 10dp top margin instead.
		LinearLayout.LayoutParams rv_ice_params_other = new LinearLayout.LayoutParams(width, width);
		rv_ice_params_other.setMargins(DensityUtils.dip2px(mContext, 10), 0, 0, 0);
		rv_bodyimage_next2.setLayoutParams(rv_ice_params_other);
		rv_bodyimage_next3.setLayoutParams(rv_ice_params_other);

		// This runs before the intent is read below, so photoList has not yet been assigned here
		// and the second and third delete icons start hidden.
		if(photoList == null) {
			iv_deletebodyimage_next2.setVisibility(View.INVISIBLE);
			iv_deletebodyimage_next3.setVisibility(View.INVISIBLE);
		}
		
		Intent intent = getIntent();
		if(intent != null) {
			// getSerializableExtra returns null for an absent key, so any missing extra leaves its
			// field null.
			headPhotoList = (List<ChoosePhotoResponse>) getIntent().getSerializableExtra("pictureHeadList");
			photoList = (List<ChoosePhotoResponse>) getIntent().getSerializableExtra("pictureList");
			bodyPaths = (List<String>) getIntent().getSerializableExtra("pictureListPath");
			facePaths = (List<String>) getIntent().getSerializableExtra("headerList");
		}
		
		// Only the first face path is displayed; an empty or missing list leaves the face tile as
		// laid out.
		if(facePaths != null && facePaths.size() !=0){
			iv_deletefacephoto.setVisibility(View.VISIBLE);
			ImageLoaderHelper.displayGrayImage(facePaths.get(0), iv_facephoto);
		}
		
		// A non-null photoList is taken to mean bodyPaths is non-null too. Each block fills one
		// more tile and reveals the next one as the empty slot: with two paths, tiles 1 and 2 are
		// filled and tile 3 shows empty.
		if (!noPictureFlag.equals(questionType) && photoList != null) {
			if (bodyPaths.size()>0) {
				iv_bodyimage_next1.setVisibility(View.VISIBLE);
				iv_bodyimage_next2.setVisibility(View.VISIBLE);
				iv_deletebodyimage_next1.setVisibility(View.VISIBLE);
				ImageLoaderHelper.displayGrayImage(bodyPaths.get(0), iv_bodyimage_next1);
			}
			if (bodyPaths.size()>1) {
				iv_bodyimage_next1.setVisibility(View.VISIBLE);
				iv_bodyimage_next2.setVisibility(View.VISIBLE);
				iv_bodyimage_next3.setVisibility(View.VISIBLE);
				iv_deletebodyimage_next1.setVisibility(View.VISIBLE);
				iv_deletebodyimage_next2.setVisibility(View.VISIBLE);
				ImageLoaderHelper.displayGrayImage(bodyPaths.get(1), iv_bodyimage_next2);
			}
			if (bodyPaths.size()>2) {
				iv_bodyimage_next1.setVisibility(View.VISIBLE);
				iv_bodyimage_next2.setVisibility(View.VISIBLE);
				iv_bodyimage_next3.setVisibility(View.VISIBLE);
				iv_deletebodyimage_next1.setVisibility(View.VISIBLE);
				iv_deletebodyimage_next2.setVisibility(View.VISIBLE);
				iv_deletebodyimage_next3.setVisibility(View.VISIBLE);
				ImageLoaderHelper.displayGrayImage(bodyPaths.get(2), iv_bodyimage_next3);
			}
		}
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		// This looks up its own local TitleBarView; the titleBar field is only assigned later in
		// bindViews.
		TitleBarView titleBar = (TitleBarView) findViewById(R.id.titleBarView);
		titleBar.setLeftBarType(2);
		titleBar.setRightBarType(2);
		titleBar.setLeftImage(R.drawable.back_icon);
		titleBar.setRightText("完成");
		titleBar.setTitle("提问");
		titleBar.setOnTitleBarClickListener(new NextStepTitleListener(this));
	}

	@Override
	public void onClick(View v) {
		Bundle bundle;
		// Each add tile opens DressPhotoListActivity only when it is the next empty slot: the face
		// tile with no head photo, body tile 1 with no paths, tile 2 with one, tile 3 with two.
		// All four lists go out under the same keys read in bindViews. Only the face tile adds
		// headImage, and every jump adds questionNext.
		switch (v.getId()) {
		case R.id.iv_facephoto:
			if(headPhotoList == null || headPhotoList.size() == 0) {
				bundle = new Bundle();
				bundle.putString("headImage", "image");
				bundle.putString("questionNext", "QN");
				bundle.putSerializable("pictureList", (Serializable) photoList);
				bundle.putSerializable("pictureHeadList", (Serializable) headPhotoList);
				bundle.putSerializable("pictureListPath", (Serializable) bodyPaths);
				bundle.putSerializable("headerList", (Serializable) facePaths);
				bundle.putString("title", "面部及全身照");
				ActivityJump.JumpNoBackOneActivity(this, DressPhotoListActivity.class, bundle);
			}
			break;
		case R.id.iv_deletefacephoto:
			this.removeFacePhoto();
			break;
		case R.id.iv_bodyimage_next1:
			if(bodyPaths == null || bodyPaths.size() == 0) {
				bundle = new Bundle();
				bundle.putString("questionNext", "QN");
				bundle.putSerializable("pictureList", (Serializable) photoList);
				bundle.putSerializable("pictureHeadList", (Serializable) headPhotoList);
				bundle.putSerializable("pictureListPath", (Serializable) bodyPaths);
				bundle.putSerializable("headerList", (Serializable) facePaths);
				bundle.putString("title", "面部及全身照");
				ActivityJump.JumpNoBackOneActivity(this, DressPhotoListActivity.class, bundle);
			}
			break;
		case R.id.iv_deletebodyimage_next1:
			this.removeBodyPhoto(0);
			break;
		case R.id.iv_bodyimage_next2:
			// Unlike tile 1, tiles 2 and 3 assume bodyPaths is non-null.
			if (bodyPaths.size() == 1) {
				bundle = new Bundle();
				bundle.putString("questionNext", "QN");
				bundle.putSerializable("pictureList", (Serializable) photoList);
				bundle.putSerializable("pictureHeadList", (Serializable) headPhotoList);
				bundle.putSerializable("pictureListPath", (Serializable) bodyPaths);
				bundle.putSerializable("headerList", (Serializable) facePaths);
				bundle.putString("title", "面部及全身照");
				ActivityJump.JumpNoBackOneActivity(this, DressPhotoListActivity.class, bundle);
			}
			break;
		case R.id.iv_deletebodyimage_next2:
			this.removeBodyPhoto(1);
			break;
		case R.id.iv_bodyimage_next3:
			if (bodyPaths.size() == 2) {
				bundle = new Bundle();
				bundle.putString("questionNext", "QN");
				bundle.putSerializable("pictureList", (Serializable) photoList);
				bundle.putSerializable("pictureHeadList", (Serializable) headPhotoList);
				bundle.putSerializable("pictureListPath", (Serializable) bodyPaths);
				bundle.putSerializable("headerList", (Serializable) facePaths);
				bundle.putString("title", "面部及全身照");
				ActivityJump.JumpNoBackOneActivity(this, DressPhotoListActivity.class, bundle);
			}
			break;
		case R.id.iv_deletebodyimage_next3:
			this.removeBodyPhoto(2);
			break;
		default:
			break;
		}
	}
	
	/**
	 * headPhotoList and facePaths must be non-null here. Afterwards both are empty, so tapping the
	 * face tile opens the picker again.
	 */
	private void removeFacePhoto() {
		headPhotoList.clear();
		facePaths.clear();
		iv_deletefacephoto.setVisibility(View.INVISIBLE);
		iv_facephoto.setImageResource(R.drawable.button_1_big);
	}
	
	/**
	 * Removes pos from both photoList and bodyPaths, resets every body tile to the placeholder,
	 * then redraws from photoList's getPhoto values. Tile 1's visibility is never changed here,
	 * and tile 2 keeps its previous visibility unless the list becomes empty. Example: deleting
	 * one of two leaves tile 1 filled with its delete icon, tile 2 visible but empty and tile 3
	 * hidden. Deleting one of three fills tiles 1 and 2 and shows tile 3 empty.
	 */
	private void removeBodyPhoto(int pos) {
		photoList.remove(pos);
		bodyPaths.remove(pos);
		iv_deletebodyimage_next1.setVisibility(View.INVISIBLE);
		iv_deletebodyimage_next2.setVisibility(View.INVISIBLE);
		iv_deletebodyimage_next3.setVisibility(View.INVISIBLE);
		iv_bodyimage_next1.setImageResource(R.drawable.button_1_big);
		iv_bodyimage_next2.setImageResource(R.drawable.button_1_big);
		iv_bodyimage_next3.setImageResource(R.drawable.button_1_big);
		if(photoList.size() == 0) {
			iv_bodyimage_next2.setVisibility(View.INVISIBLE);
			iv_bodyimage_next3.setVisibility(View.INVISIBLE);
		}
		if (photoList.size()>0) {
			ImageLoaderHelper.displayGrayImage(photoList.get(0).getPhoto(), iv_bodyimage_next1);
			iv_deletebodyimage_next1.setVisibility(View.VISIBLE);
			iv_bodyimage_next3.setVisibility(View.INVISIBLE);
		}
		if (photoList.size()>1) {
			ImageLoaderHelper.displayGrayImage(photoList.get(1).getPhoto(), iv_bodyimage_next2);
			iv_deletebodyimage_next2.setVisibility(View.VISIBLE);
			iv_bodyimage_next3.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 提交用户信息，把选择的图片的URL，保存到服务器中
	 */
	final void submitFigurePic() {
		// facePaths and bodyPaths must each hold at least one entry, since index 0 of both is read
		// unconditionally. The second and third body URLs are added only when present and
		// non-null; with two body paths the map holds id, face_pic_url, body_pic_url_one and
		// body_pic_url_two.
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", ConnData.userFigure.getId()+"");
		params.put("face_pic_url", facePaths.get(0));
		params.put("body_pic_url_one", bodyPaths.get(0));
		if (bodyPaths.size() > 1) {
			if(bodyPaths.get(1) != null) {
				params.put("body_pic_url_two", bodyPaths.get(1));
			}
		}
		if (bodyPaths.size() > 2) {
			if(bodyPaths.get(2) != null) {
				params.put("body_pic_url_three", bodyPaths.get(2));
			}
		}
		// Tagged addPic; the response goes to a NextSubmitCallback holding this activity.
		this.request = RequestHelper.postRequest(this.mContext, Constant.ADD_FIGURE_PIC, "addPic", true, params,
				new NextSubmitCallback(this));
	}

	/**
	 * 提交提问信息
	 * 
	 */
	final void submitQuestion() {
		Map<String, String> params = new HashMap<String, String>();
		// params ends up as the static DressQuestionActivity.questionParams map, so the request
		// posts whatever that field holds when this runs.
		params = DressQuestionActivity.questionParams;
		// Same endpoint and tag as DressQuestionActivity.submitQuestion, but the response goes to
		// a NextUploadCallback.
		this.request = RequestHelper.postRequest(this.mContext, Constant.ADD_QUESTION, "addQuestion", true, params,
				new NextUploadCallback(this));
	}


}
