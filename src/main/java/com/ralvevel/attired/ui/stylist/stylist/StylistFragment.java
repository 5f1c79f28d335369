/*
 * Runs the stylist screen, where three tab buttons switch between a collocation-request page, a
 * processed page and a message page, and a back button and a find-clothes entry lead away from it.
 * onCreateView only inflates the layout, and onActivityCreated then wires the views before
 * building the tab pages. currentFragment holds the visible page and is shared by onClick,
 * switchFragment and onResume. Each page is added the first time it is shown and is afterwards
 * only hidden or shown.
 */
package com.ralvevel.attired.ui.stylist.stylist;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseFragment;
import com.ralvevel.attired.ui.stylist.stylist.matcher.CollocationQuestionFragment;
import com.ralvevel.attired.ui.stylist.stylist.matcher.FindClothesActivity;
import com.ralvevel.attired.views.MyImageButton;
import com.ralvevel.attired.views.TextView;

public class StylistFragment extends BaseFragment implements
		View.OnClickListener {

	private ImageView backButton;
	private TextView findClothesView;
	private MyImageButton collocationButton;
	private MyImageButton processedButton;
	private MyImageButton messageButton;
	private CollocationQuestionFragment collocationFragment;
	private ProcessedFragment processedFragment;
	private MessageFragment messageFragment;
	/**
	 * The page switchFragment hides next and onResume refreshes.
	 */
	private BaseFragment currentFragment;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_stylist, container,false);
	}

	/**
	 * Must run after onCreateView because every lookup goes through getView(). This fragment is
	 * the click listener for all five views, and the collocation tab starts highlighted.
	 */
	private void initViews() {
		collocationButton = (MyImageButton) getView().findViewById(
				R.id.collocation_button);
		processedButton = (MyImageButton) getView().findViewById(
				R.id.processe_button);
		messageButton = (MyImageButton) getView().findViewById(
				R.id.message_button);
		findClothesView = (TextView) getView().findViewById(
				R.id.find_clothes);
		backButton = (ImageView) getView().findViewById(R.id.back_button);
        findClothesView.setOnClickListener(this);
		collocationButton.setOnClickListener(this);
		processedButton.setOnClickListener(this);
		messageButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		collocationButton.setTextViewRes("搭配请求");
		processedButton.setTextViewRes("已处理");
		messageButton.setTextViewRes("消息");
		selectTab(collocationButton);
	}

	private void initFragments(Bundle savedInstanceState) {
		collocationFragment = new CollocationQuestionFragment();
		processedFragment = new ProcessedFragment();
		messageFragment = new MessageFragment();
		currentFragment = collocationFragment;
		// Only a fresh start adds the first page here. On a restore no transaction runs, but the
		// three page objects above are still newly built.
		if(savedInstanceState == null){
			FragmentManager fm = getFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.replace(R.id.stylist_fragment_container,
					currentFragment);
			ft.commitAllowingStateLoss();
		}
	}

	/**
	 * Clears all three highlights before setting the chosen one, so exactly one tab looks
	 * selected.
	 */
	private void selectTab(MyImageButton btn) {
		collocationButton.setClickState(false);
		processedButton.setClickState(false);
		messageButton.setClickState(false);
		btn.setClickState(true);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
		initFragments(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			ActivityJump.Back(getActivity());
			break;
		case R.id.collocation_button:
			selectTab(collocationButton);
			switchFragment(currentFragment, collocationFragment);
			break;
		case R.id.processe_button:
			selectTab(processedButton);
			switchFragment(currentFragment, processedFragment);
			break;
		case R.id.message_button:
			selectTab(messageButton);
			switchFragment(currentFragment, messageFragment);
			break;
        case R.id.find_clothes:
            Bundle bundle = new Bundle();
            // FindClothesActivity gets "type" set to 3 in its extras.
            bundle.putInt("type", 3);
            ActivityJump.BundleJump(getActivity(), FindClothesActivity.class,bundle);
            break;
		default:
			break;
		}

	}

	// Hides the current tab and shows the target, adding it on first use.
	public void switchFragment(BaseFragment from, BaseFragment to) {
		// Tapping the tab already shown does nothing.
		if (currentFragment != to) {
			currentFragment = to;
			// Hidden pages stay added, so later switches only change visibility and each page
			// keeps its state.
			if (!to.isAdded()) {
				getFragmentManager().beginTransaction().hide(from)
						.add(R.id.stylist_fragment_container, to).commitAllowingStateLoss();
			} else {
				getFragmentManager().beginTransaction().hide(from).show(to)
						.commitAllowingStateLoss();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
			// Each time the screen resumes, only the visible page is refreshed.
			if(currentFragment == collocationFragment){
					collocationFragment.onRefresh();
			}else if(currentFragment == processedFragment){
				processedFragment.onRefresh();
			}else if(currentFragment == messageFragment){
				messageFragment.onRefresh();
			}
	}
}
