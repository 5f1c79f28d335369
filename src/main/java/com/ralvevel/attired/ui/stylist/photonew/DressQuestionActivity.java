/*
 * Screen for composing a question: a text field with a live remaining-character label, up to three
 * picture tiles filled from path lists in the launching intent, and fourteen style tags laid out
 * in a flow layout. onCreate binds the views, builds the style list and then turns it into tag
 * views. Tapping the first empty tile opens DressPhotoListActivity with the current lists. Each
 * delete icon removes one entry from the parallel choosePhotoList and pictureListPath and then
 * redraws the tiles. submitQuestion posts the shared static questionParams, and checkFigurePic
 * posts the user figure id.
 */
package com.ralvevel.attired.ui.stylist.photonew;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.CommonTypeResponse;
import com.ralvevel.attired.bean.photo.ChoosePhotoResponse;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.DensityUtils;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.views.EditText;
import com.ralvevel.attired.views.LabelFlowLayout;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.TitleBarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 提问
 */
public class DressQuestionActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Holds the latest request returned by RequestHelper; submitQuestion and checkFigurePic each
	 * overwrite it.
	 */
	private com.c.a.n<String> request;
	/**
	 * Static and public, so the map posted by submitQuestion here is the same one
	 * DressQuestionNextActivity.submitQuestion posts.
	 */
	public static Map<String, String> questionParams;
	String requestTag;
	/**
	 * Parallel to pictureListPath: index i in both lists describes the same picture, and
	 * removePicture relies on this when it removes the same position from each. It is replaced by
	 * the intent's list, possibly null, unless the intent type equals the no-picture flag.
	 */
	private List<ChoosePhotoResponse> choosePhotoList = new ArrayList<ChoosePhotoResponse>();
	/**
	 * When the intent's intentType equals this value, the picture table is hidden and a different
	 * hint is shown.
	 */
	private final String noPictureFlag = "NoPicture";
	String intentType;
	EditText contentEdit;
	/**
	 * Paths shown in the three tiles; its size decides which tile is the next empty one that opens
	 * the picker.
	 */
	List<String> pictureListPath = new ArrayList<String>();
	TextView countView;
	/**
	 * Character budget that updateCountText subtracts the typed count from.
	 */
	private final int maxLength = 140;
	private TableLayout tb_image;
	private TableRow tr_image;
	/**
	 * The capacity matches the fourteen entries added by initStyleTypes.
	 */
	List<CommonTypeResponse> styleOptions = new ArrayList<CommonTypeResponse>(14);
	private ImageView ibodyImage_delete1;
	private ImageView ibodyiamge1;
	private ImageView ibodyImage_delete2;
	private ImageView ibodyiamge2;
	private ImageView ibodyImage_delete3;
	private ImageView ibodyiamge3;
	private TextView tv_style;
	private LabelFlowLayout flowlayout_style;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dressquestion);
		// initViews must run before addStyleTags because flowlayout_style is only assigned in
		// bindViews. initStyleTypes must fill styleOptions before the tags are built, or the loop
		// adds no tags.
		initViews();
		initStyleTypes();
		addStyleTags();
	}

	/**
	 * 添加风格type标签
	 */
	private void addStyleTags() {
		// One params instance is shared by every tag: a 10dp left and 5dp top margin, converted to
		// pixels for the current density.
		ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.leftMargin = DensityUtils.dip2px(mContext, 10);
		params.rightMargin = 0;
		params.topMargin = DensityUtils.dip2px(mContext, 5);
		params.bottomMargin = 0;
		for (int i = 0; i < styleOptions.size(); i++) {
			TextView tv = new TextView(mContext);
			tv.setText(styleOptions.get(i).getType());
			tv.setTextSize(12);
			tv.setTextColor(this.getResources().getColor(R.color.color_black_09));
			tv.setBackgroundResource(R.drawable.ws_button_moveout);
			tv.setPadding(DensityUtils.dip2px(mContext, 15), 0, DensityUtils.dip2px(mContext, 15), 0);
			tv.setGravity(Gravity.CENTER);
			flowlayout_style.addView(tv, params);
			// Each listener gets the tag's index into styleOptions and the tag view itself, so a
			// click can be mapped back to its option.
			tv.setOnClickListener(new StyleOptionClickListener(this, i, tv));
		}
	}

	/**
	 * 初始化风格types
	 */
	private void initStyleTypes() {
		// Ids run 1 to 14 in this order, which is also the order of the tag views and the index
		// each listener receives; every option starts with false.
		styleOptions.add(new CommonTypeResponse("日韩甜美风", 1, false));
		styleOptions.add(new CommonTypeResponse("欧美", 2, false));
		styleOptions.add(new CommonTypeResponse("英伦", 3, false));
		styleOptions.add(new CommonTypeResponse("运动休闲", 4, false));
		styleOptions.add(new CommonTypeResponse("优雅", 5, false));
		styleOptions.add(new CommonTypeResponse("性感", 6, false));
		styleOptions.add(new CommonTypeResponse("潮范街头", 7, false));
		styleOptions.add(new CommonTypeResponse("学院派", 8, false));
		styleOptions.add(new CommonTypeResponse("森女派", 9, false));
		styleOptions.add(new CommonTypeResponse("职场OL", 10, false));
		styleOptions.add(new CommonTypeResponse("商务", 11, false));
		styleOptions.add(new CommonTypeResponse("御姐", 12, false));
		styleOptions.add(new CommonTypeResponse("淑女范", 13, false));
		styleOptions.add(new CommonTypeResponse("简约", 14, false));
	}

	private void initViews() {
		initTitleBar();
		bindViews();
		// Draws the label for an empty field with all 140 characters left; it needs countView, so
		// it has to come after bindViews.
		updateCountText(0);
	}

	/**
	 * 绑定视图&监听，并设置文本样式
	 */
	private void bindViews() {
		contentEdit = (EditText) findViewById(R.id.et_compile);
		countView = (TextView) findViewById(R.id.tv_count);
		tb_image = (TableLayout) findViewById(R.id.tb_image);
		tr_image = (TableRow) findViewById(R.id.tr_image_dressquestion);
		ibodyImage_delete1 = (ImageView) findViewById(R.id.iv_deletebodyimage_1);
		ibodyiamge1 = (ImageView) findViewById(R.id.iv_bodyimage_1);
		ibodyImage_delete2 = (ImageView) findViewById(R.id.iv_deletebodyimage_2);
		ibodyiamge2 = (ImageView) findViewById(R.id.iv_bodyimage_2);
		ibodyImage_delete3 = (ImageView) findViewById(R.id.iv_deletebodyimage_3);
		ibodyiamge3 = (ImageView) findViewById(R.id.iv_bodyimage_3);
		tv_style = (TextView) findViewById(R.id.tv_style);
		flowlayout_style = (LabelFlowLayout) findViewById(R.id.flowlayout_style);

		contentEdit.addTextChangedListener(new TextCounterWatcher(this));
		ibodyImage_delete1.setOnClickListener(this);
		ibodyImage_delete2.setOnClickListener(this);
		ibodyImage_delete3.setOnClickListener(this);
		ibodyiamge1.setOnClickListener(this);
		ibodyiamge2.setOnClickListener(this);
		ibodyiamge3.setOnClickListener(this);

		Intent intent = getIntent();
		if (intent != null) {
			intentType = intent.getStringExtra("intentType");
			if (noPictureFlag.equals(intentType)) {
				tb_image.setVisibility(View.GONE);
				contentEdit.setHint(
						"如，我有一条牛仔裤，铅笔裤低腰，浅蓝色，求搭配师推荐，一件白色衬衣，200元以内！来搭配我的牛仔裤！最好办公、休闲场合都可以穿！");
			} else {
				// getSerializableExtra returns null for a missing key, so either list can end up
				// null here; only pictureListPath is checked below.
				choosePhotoList = (List<ChoosePhotoResponse>) getIntent().getSerializableExtra("pictureList");
				pictureListPath = (List<String>) getIntent().getSerializableExtra("pictureListPath");
				contentEdit.setHint(
						"如，我想买一条牛仔裤，铅笔裤低腰，浅蓝色，200元以内，求搭配师推荐！");
			}
		}
		if(!noPictureFlag.equals(intentType) && pictureListPath!=null){//从选择的列表中点击进来，才判定照片的显示/隐藏
			// Each block fills one more tile and reveals the tile after it as the next slot. With
			// two paths, tiles 1 and 2 show images with delete icons and tile 3 is visible but
			// empty; with three, all tiles are filled.
			if (pictureListPath.size() > 0) {
				ibodyiamge1.setVisibility(View.VISIBLE);
				ibodyiamge2.setVisibility(View.VISIBLE);
				ibodyImage_delete1.setVisibility(View.VISIBLE);
				ImageLoaderHelper.displayGrayImage(pictureListPath.get(0), ibodyiamge1);
			}
			if (pictureListPath.size() > 1) {
				ibodyiamge1.setVisibility(View.VISIBLE);
				ibodyiamge2.setVisibility(View.VISIBLE);
				ibodyiamge3.setVisibility(View.VISIBLE);
				ibodyImage_delete1.setVisibility(View.VISIBLE);
				ibodyImage_delete2.setVisibility(View.VISIBLE);
				ImageLoaderHelper.displayGrayImage(pictureListPath.get(1), ibodyiamge2);
			}

			if (pictureListPath.size() > 2) {
				ibodyiamge1.setVisibility(View.VISIBLE);
				ibodyiamge2.setVisibility(View.VISIBLE);
				ibodyiamge3.setVisibility(View.VISIBLE);
				ibodyImage_delete1.setVisibility(View.VISIBLE);
				ibodyImage_delete2.setVisibility(View.VISIBLE);
				ibodyImage_delete3.setVisibility(View.VISIBLE);
				ImageLoaderHelper.displayGrayImage(pictureListPath.get(2), ibodyiamge3);
			}
		}
	}

	/**
	 * Builds the label with N = maxLength - count, colouring the prefix and suffix grey and N
	 * green. For count 0 the text is 10 chars long: the prefix is 0-5, "140" is 5-8, and the
	 * suffix runs from index - 2 = 8 to index = 7 + 3 = 10. The offsets come from N's length, so a
	 * count of 141 giving "-1" still lines up: 9 chars, with the suffix at 7-9.
	 */
	final void updateCountText(int count) {
		ForegroundColorSpan s1 = new ForegroundColorSpan(Color.parseColor("#999999"));
		// A second grey span object is needed because setting one span instance again moves it
		// instead of adding a copy.
		ForegroundColorSpan s2 = new ForegroundColorSpan(Color.parseColor("#999999"));
		ForegroundColorSpan s3 = new ForegroundColorSpan(Color.parseColor("#4ab78a"));
		String old_text = "还可以输入" + (maxLength - count) + "个字";
		Spannable word = new SpannableStringBuilder(old_text);
		String sub = String.valueOf(maxLength - count);
		int index = 7 + sub.length();
		word.setSpan(s1, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		word.setSpan(s2, index - 2, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		word.setSpan(s3, 5, 5 + sub.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		countView.setText(word);
	}

	private void initTitleBar() {
		TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
		titleBarView.setLeftBarType(2);
		titleBarView.setRightBarType(2);
		titleBarView.setLeftImage(R.drawable.back_icon);
		titleBarView.setRightText("下一步");
		titleBarView.setTitle("提问");
		titleBarView.setOnTitleBarClickListener(new SubmitQuestionListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// A tile opens the picker only when it is the first empty one: tile 1 at zero paths, tile
		// 2 at one, tile 3 at two. Tapping a filled tile does nothing. The bundle carries the
		// current choosePhotoList and pictureListPath under the same keys this activity reads from
		// its intent.
		switch (v.getId()) {
		case R.id.iv_bodyimage_1:
			if (pictureListPath.size() == 0) {
				Bundle bundle = new Bundle();
				bundle.putString("pictureListflog", "listFlog");
				bundle.putSerializable("pictureList", (Serializable) choosePhotoList);
				bundle.putSerializable("pictureListPath", (Serializable) pictureListPath);
				bundle.putString("title", "选择已有衣服");
				ActivityJump.JumpNoBackOneActivity(this, DressPhotoListActivity.class, bundle);
			}
			break;
		case R.id.iv_deletebodyimage_1:
			removePicture(0);
			break;
		case R.id.iv_bodyimage_2:
			if (pictureListPath.size() == 1) {
				Bundle bundle = new Bundle();
				bundle.putString("pictureListflog", "listFlog");
				bundle.putSerializable("pictureList", (Serializable) choosePhotoList);
				bundle.putSerializable("pictureListPath", (Serializable) pictureListPath);
				bundle.putString("title", "选择已有衣服");
				ActivityJump.JumpNoBackOneActivity(this, DressPhotoListActivity.class, bundle);
			}
			break;
		case R.id.iv_deletebodyimage_2:
			removePicture(1);
			break;
		case R.id.iv_bodyimage_3:
			if (pictureListPath.size() == 2) {
				Bundle bundle = new Bundle();
				bundle.putString("pictureListflog", "listFlog");
				bundle.putSerializable("pictureList", (Serializable) choosePhotoList);
				bundle.putSerializable("pictureListPath", (Serializable) pictureListPath);
				bundle.putString("title", "选择已有衣服");
				ActivityJump.JumpNoBackOneActivity(this, DressPhotoListActivity.class, bundle);
			}
			break;
		case R.id.iv_deletebodyimage_3:
			removePicture(2);
			break;
		default:
			break;
		}
	}

	/**
	 * Removes the same index from both parallel lists, resets all tiles to the placeholder
	 * drawable, then redraws from the remaining paths. Example: removing index 1 of three leaves
	 * two paths, so tiles 1 and 2 show them with delete icons and tile 3 is visible but empty.
	 * Removing the only picture leaves tile 1 with the placeholder and hides tiles 2 and 3. pos
	 * must be below both list sizes.
	 */
	private void removePicture(int pos) {
		choosePhotoList.remove(pos);
		pictureListPath.remove(pos);
		ibodyImage_delete1.setVisibility(View.INVISIBLE);
		ibodyImage_delete2.setVisibility(View.INVISIBLE);
		ibodyImage_delete3.setVisibility(View.INVISIBLE);
		ibodyiamge1.setImageResource(R.drawable.button_1_big);
		ibodyiamge2.setImageResource(R.drawable.button_1_big);
		ibodyiamge3.setImageResource(R.drawable.button_1_big);
		ibodyiamge1.setVisibility(View.VISIBLE);
		ibodyiamge2.setVisibility(View.INVISIBLE);
		ibodyiamge3.setVisibility(View.INVISIBLE);
		if (pictureListPath.size() > 0) {
			ImageLoaderHelper.displayGrayImage(pictureListPath.get(0), ibodyiamge1);
			ibodyImage_delete1.setVisibility(View.VISIBLE);
			ibodyiamge2.setVisibility(View.VISIBLE);
		}
		if (pictureListPath.size() > 1) {
			ImageLoaderHelper.displayGrayImage(pictureListPath.get(1), ibodyiamge2);
			ibodyImage_delete2.setVisibility(View.VISIBLE);
			ibodyiamge3.setVisibility(View.VISIBLE);
		}
	}



	final void submitQuestion(int type, String choosePicUrl) {
		// Posts the static questionParams to the add-question endpoint under the tag addQuestion;
		// the response goes to a PictureUploadCallback built on this activity.
		this.request = RequestHelper.postRequest(this.mContext, Constant.ADD_QUESTION, "addQuestion", true,
				questionParams, new PictureUploadCallback(this));
	}

	/**
	 * 提交用户信息--检测全身照
	 * 
	 */
	final void checkFigurePic() {
		Map<String, String> params = new HashMap<String, String>();
		// Only the user figure id is sent, turned into a string by concatenation;
		// ConnData.userFigure must be set before this runs.
		params.put("id", ConnData.userFigure.getId()+"");
		this.request = RequestHelper.postRequest(this.mContext, Constant.CHECK_FIGURE_PIC, "checkFigurePic", true,
				params, new QuestionCheckCallback(this));
	}

}
