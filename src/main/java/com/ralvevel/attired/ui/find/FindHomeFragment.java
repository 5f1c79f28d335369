/*
 * Hosts the discover screen's six tabs. onActivityCreated binds and labels six MyImageButtons,
 * creates one fragment per tab, and puts the discount-season fragment into R.id.content as the
 * starting tab. Each click marks only its own button as selected and calls switchFragment.
 * switchFragment hides the visible fragment and then either adds or shows the target, so a tab's
 * fragment stays attached after its first visit. currentFragment is the single record of which
 * fragment is visible.
 */
package com.ralvevel.attired.ui.find;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.BaseFragment;
import com.ralvevel.attired.ui.find.fragment.AttentionFragment;
import com.ralvevel.attired.ui.find.fragment.CasualFragment;
import com.ralvevel.attired.ui.find.fragment.ClassityFragment;
import com.ralvevel.attired.ui.find.fragment.Double11Fragment;
import com.ralvevel.attired.ui.find.fragment.RecommendFragment;
import com.ralvevel.attired.ui.find.fragment.SpecialFragment;
import com.ralvevel.attired.views.MyImageButton;

/**  
 * @Description: 发现activity主页面  
 * @category 发现activity主页面
 */
public class FindHomeFragment extends BaseFragment implements View.OnClickListener {
	
	private MyImageButton recommendButton, specialButton, attentionButton, classityButton, casualButton, double11Button;
	
	// fragment
	private RecommendFragment recommendFragment;
	private AttentionFragment attentionFragment;
	private CasualFragment casualFragment;
	private ClassityFragment classityFragment;
	private SpecialFragment specialFragment;
	private Double11Fragment double11Fragment;
	/**
	 * Starts as double11Fragment and must always name the fragment on screen, because
	 * switchFragment hides whatever this points to.
	 */
	private Fragment currentFragment;
	
	private int selectedIndex = 0;
	private int lastIndex = 0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.fragment_findhome, container, false);
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// getView() is non-null here because onCreateView has already returned. Buttons are bound
		// before the fragments are created.
		initViews();
		initFragments(savedInstanceState);
	}
	
	/**  
	 * @Description: 初始化控件
	 * @return void 返回类型  
	 */
	private void initViews() {
		recommendButton = (MyImageButton) getView().findViewById(R.id.btn_recommend);
		specialButton = (MyImageButton) getView().findViewById(R.id.btn_special);
		attentionButton = (MyImageButton) getView().findViewById(R.id.btn_attention);
		classityButton = (MyImageButton) getView().findViewById(R.id.btn_classity);
		casualButton = (MyImageButton) getView().findViewById(R.id.btn_casual);
		double11Button = (MyImageButton) getView().findViewById(R.id.btn_double_11);
		
		// The discount tab starts selected to match the fragment that initFragments shows first.
		double11Button.setClickState(true);
		
		recommendButton.setTextViewRes("推荐");
		specialButton.setTextViewRes("专题");
		attentionButton.setTextViewRes("关注");
		classityButton.setTextViewRes("分类");
		casualButton.setTextViewRes("随便看看");
		double11Button.setTextViewRes("折扣季");
		
		recommendButton.setOnClickListener(this);
		specialButton.setOnClickListener(this);
		attentionButton.setOnClickListener(this);
		classityButton.setOnClickListener(this);
		casualButton.setOnClickListener(this);
		double11Button.setOnClickListener(this);
	}
	
	private void initFragments(Bundle savedInstanceState) {
		recommendFragment = new RecommendFragment();// 推荐
		attentionFragment = new AttentionFragment();// 关注
		casualFragment = new CasualFragment();// 随便看看
		classityFragment = new ClassityFragment();// 分类
		specialFragment = new SpecialFragment();// 专题
		double11Fragment = new Double11Fragment();// 双11
		currentFragment = double11Fragment;
		// After recreation this also replaces the tab fragments that the fragment manager restored,
		// since the new instances above are the ones the tabs switch between.
		getFragmentManager().beginTransaction().replace(R.id.content, currentFragment).commit();
	}
	
	public void switchFragment(Fragment from, Fragment to) {
		// Tapping the tab already shown does nothing. For example, a first tap on Special hides
		// the discount fragment and adds Special; a later tap on the discount tab hides Special
		// and shows the discount fragment that was already added.
		if (currentFragment != to) {
			currentFragment = to;
			// Adding a fragment that is already added throws an IllegalStateException, so
			// fragments that were added before are only shown.
			if (!to.isAdded()) { // 先判断是否被add过
				getFragmentManager().beginTransaction().hide(from).add(R.id.content, to).commit();// 隐藏当前的fragment，add下一个到Activity中
			} else {
				getFragmentManager().beginTransaction().hide(from).show(to).commit();// 隐藏当前的fragment，显示下一个
			}
		}
	}
	
	private void selectTab(MyImageButton myImageButton) {
		// All six buttons are cleared before the tapped one is set, so exactly one appears
		// selected.
		recommendButton.setClickState(false);
		specialButton.setClickState(false);
		attentionButton.setClickState(false);
		classityButton.setClickState(false);
		casualButton.setClickState(false);
		double11Button.setClickState(false);
		
		myImageButton.setClickState(true);
	}
	
	@Override
	public void onClick(View v) {
		// Each case pairs a button with its fragment. A mismatched pair would highlight one tab
		// while showing another tab's content.
		switch (v.getId()) {
		case R.id.btn_attention:
			selectTab(attentionButton);
			switchFragment(currentFragment, attentionFragment);
			break;
		case R.id.btn_double_11:
			selectTab(double11Button);
			switchFragment(currentFragment, double11Fragment);
			break;
		case R.id.btn_recommend:
			selectTab(recommendButton);
			switchFragment(currentFragment, recommendFragment);
			break;
		case R.id.btn_special:
			selectTab(specialButton);
			switchFragment(currentFragment, specialFragment);
			break;
		case R.id.btn_classity:
			selectTab(classityButton);
			switchFragment(currentFragment, classityFragment);
			break;
		case R.id.btn_casual:
			selectTab(casualButton);
			switchFragment(currentFragment, casualFragment);
			break;
		}
	}
	
}
