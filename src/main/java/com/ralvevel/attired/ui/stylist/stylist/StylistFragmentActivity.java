/*
 * Hosts three tabs (requests, processed and messages) as fragments in a ViewPager, with one button
 * per tab. A button click marks its tab through selectTab, moves the pager and records
 * currentPage, while StylistPageChangeListener receives this activity for swipes. The header also
 * offers back navigation and a find-clothes entry that starts FindClothesActivity with type 3.
 */
package com.ralvevel.attired.ui.stylist.stylist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.ViewPagerFragmentAdapter;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseFragmentActivity;
import com.ralvevel.attired.ui.stylist.stylist.matcher.CollocationQuestionFragment;
import com.ralvevel.attired.ui.stylist.stylist.matcher.FindClothesActivity;
import com.ralvevel.attired.views.MyImageButton;
import com.ralvevel.attired.views.TextView;

import java.util.ArrayList;
import java.util.List;

public class StylistFragmentActivity extends BaseFragmentActivity implements
		View.OnClickListener {

	MyImageButton requestButton;
	MyImageButton processedButton;
	MyImageButton messageButton;
	private CollocationQuestionFragment requestFragment;
	private ProcessedFragment processedFragment;
	private MessageFragment messageFragment;
	private TextView findClothesButton;
	private ImageView backImage;
	private ViewPager viewPager;
	private List<Fragment> fragments;
	private ViewPagerFragmentAdapter pagerAdapter;

	/**
	 * Index of the chosen tab: 0 for requests, 1 for processed and 2 for messages, matching the
	 * fragment order in initFragments.
	 */
	int currentPage = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_stylist);
		// initFragments must run first, because initViews hands the fragments list to the pager
		// adapter.
		initFragments(savedInstanceState);
		initViews();
	}

	private void initViews() {
		requestButton = (MyImageButton) findViewById(R.id.btn_request);
		processedButton = (MyImageButton) findViewById(R.id.btn_processed);
		messageButton = (MyImageButton) findViewById(R.id.btn_message);
		findClothesButton = (TextView) findViewById(R.id.tv_findclothes_btn);
		backImage = (ImageView) findViewById(R.id.back);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		findClothesButton.setOnClickListener(this);
		requestButton.setOnClickListener(this);
		processedButton.setOnClickListener(this);
		messageButton.setOnClickListener(this);
		backImage.setOnClickListener(this);

		requestButton.setTextViewRes("搭配请求");
		processedButton.setTextViewRes("已处理");
		messageButton.setTextViewRes("消息");
		// The requests tab is marked before the pager is set to page 0, so the buttons and pages
		// both start on the first tab.
		selectTab(requestButton);

		// Keeps one page on each side of the visible one, so with three pages every neighbour of
		// the current tab stays created.
		viewPager.setOffscreenPageLimit(1);
		pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(),
				fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(new StylistPageChangeListener(this));
		viewPager.setCurrentItem(0);
	}

	private void initFragments(Bundle savedInstanceState) {
		requestFragment = new CollocationQuestionFragment();
		processedFragment = new ProcessedFragment();
		messageFragment = new MessageFragment();

		fragments = new ArrayList<Fragment>();
		// The order here fixes the page indexes 0, 1 and 2 that onClick and currentPage use.
		fragments.add(requestFragment);
		fragments.add(processedFragment);
		fragments.add(messageFragment);
	}

	void selectTab(MyImageButton btn) {
		// All three buttons are cleared before the chosen one is set, so exactly one tab is
		// marked.
		requestButton.setClickState(false);
		processedButton.setClickState(false);
		messageButton.setClickState(false);
		btn.setClickState(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			ActivityJump.Back(mContext);
			break;
		case R.id.btn_request:
			selectTab(requestButton);
			viewPager.setCurrentItem(0);
			currentPage = 0;
			break;
		case R.id.btn_processed:
			selectTab(processedButton);
			viewPager.setCurrentItem(1);
			currentPage = 1;

			break;
		case R.id.btn_message:
			selectTab(messageButton);
			viewPager.setCurrentItem(2);
			currentPage = 2;
			break;
		case R.id.tv_findclothes_btn:
			Bundle bundle = new Bundle();
			bundle.putInt("type", 3);
			ActivityJump.BundleJump(mContext,
					FindClothesActivity.class, bundle);
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();

	}
}
