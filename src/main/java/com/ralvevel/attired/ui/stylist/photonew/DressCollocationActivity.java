/*
 * Screen with three tappable areas. The top one opens DressQuestionActivity marked as having no
 * picture. The lower one opens DressPhotoListActivity to pick existing clothes photos, and the
 * back area closes the screen. onCreate sets the layout before initData and initUi because the
 * view lookups need the inflated layout. The activity itself is the click listener for all three
 * areas.
 */
package com.ralvevel.attired.ui.stylist.photonew;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.views.TextView;

public class DressCollocationActivity extends BaseActivity implements
		OnClickListener {


	private ImageView sloganImage;// 标示图片
	private LinearLayout topButtonLayout;
	private ImageView topButtonImage;
	private TextView topButtonText;
	private LinearLayout bottomButtonLayout;
	private ImageView bottomButtonImage;
	private TextView bottomButtonText;
	private LinearLayout backButtonLayout;
	private ImageView backButtonImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dresscollocation);
		initData();
		initUi();
	}

	private void initUi() {
		initViews();
	}

	private void initData() {

	}

	private void initViews() {

		// Only the three LinearLayouts get listeners, so onClick switches on their ids. The image
		// and text views inside them are only looked up.
		sloganImage = (ImageView) findViewById(R.id.iv_slogan);
		topButtonLayout = (LinearLayout) findViewById(R.id.ll_dresstop_btn);
		topButtonImage = (ImageView) findViewById(R.id.iv_dresstop_btn);
		topButtonText = (TextView) findViewById(R.id.tv_drestop_btn);
		bottomButtonLayout = (LinearLayout) findViewById(R.id.ll_dressbuttom_btn);
		bottomButtonImage = (ImageView) findViewById(R.id.iv_dressbuttom_btn);
		bottomButtonText = (TextView) findViewById(R.id.tv_dressbuttom_btn);
		backButtonLayout = (LinearLayout) findViewById(R.id.ll_dress_bottombtn);
		backButtonImage = (ImageView) findViewById(R.id.iv_back_btn);
		topButtonLayout.setOnClickListener(this);
		bottomButtonLayout.setOnClickListener(this);
		backButtonLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_dresstop_btn:
			Bundle b = new Bundle();
			b.putString("intentType", "NoPicture");
			// The "NoPicture" intentType extra tells DressQuestionActivity it was started without
			// a photo.
			ActivityJump.BundleJump(mContext, DressQuestionActivity.class, b);
			break;
		case R.id.ll_dressbuttom_btn:
			Bundle bundle4 = new Bundle();
			bundle4.putInt("maxCount", 3);
			// DressPhotoListActivity shows this title in its title bar in place of its default
			// camera-roll title.
			bundle4.putString("title", "选择已有衣服");
			ActivityJump.BundleJump(mContext, DressPhotoListActivity.class, bundle4);
			break;
		case R.id.ll_dress_bottombtn:
			ActivityJump.Back(mContext);
			break;
		default:
			break;
		}
	}

}
