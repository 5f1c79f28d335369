/*
 * Hosts the user's figure header and a two-page pager, with UserSelectFragment at page 0 and
 * UserCustomFragment at page 1; two tab buttons are kept in step with the pager. Header fields are
 * copied from ConnData.userFigure after the views are created and again on resume. The menu button
 * posts a figure-list request with FigureListLoadCallback. showFigureMenu builds a popup from
 * figureList, and switchFigure and checkFigure post further requests with their own callbacks.
 * Each request overwrites pendingRequest.
 */
package com.ralvevel.attired.ui.stylist.user;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.ActionItemAdapter;
import com.ralvevel.attired.adapter.ViewPagerFragmentAdapter;
import com.ralvevel.attired.bean.find.ActionItem;
import com.ralvevel.attired.bean.find.FigureList;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseFragment;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.ui.stylist.photonew.DressCollocationActivity;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.util.ListPopupWindow;
import com.ralvevel.attired.util.Prefs;
import com.ralvevel.attired.views.MyImageButton;
import com.ralvevel.attired.views.RoundAngleImageView;
import com.ralvevel.attired.views.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 体型相关
 */

public class UserListMainFragment extends BaseFragment implements
		View.OnClickListener
{
	private FragmentManager fragmentManager;
	/**
	 * Created in initFragments and placed in fragments as pager pages 0 and 1, in that order.
	 */
	UserSelectFragment selectFragment;
	UserCustomFragment customFragment;

	private List<Fragment> fragments = new ArrayList<Fragment>();
	ViewPager viewPager;
	private MyImageButton selectButton, customButton;
	private RoundAngleImageView photoView;
	private TextView nameView, typeView, heightView, weightView;
	private TextView quizButton;
	private ImageView shareButton;

	ImageView menuButton;
	private ImageView headerLine;
	ListPopupWindow menuPopup;
	private ActionItemAdapter menuAdapter;
	/**
	 * Popup rows: one per figureList entry, then a final manage row.
	 */
	List<ActionItem> menuItems = new ArrayList<ActionItem>();
	List<FigureList> figureList = new ArrayList<FigureList>();

	private com.c.a.n<String> pendingRequest;
	Dialog loadingDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_userlist_main, container,
				false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// initFragments must run first, because initViews builds the pager adapter from fragments
		// and fragmentManager.
		initFragments(savedInstanceState);
		initViews();

	}

	private void initViews()
	{
		photoView = (RoundAngleImageView) getView().findViewById(
				R.id.iv_photo);
		nameView = (TextView) getView().findViewById(R.id.tv_name);
		typeView = (TextView) getView().findViewById(R.id.tv_tixing);
		heightView = (TextView) getView().findViewById(R.id.tv_height);
		weightView = (TextView) getView().findViewById(R.id.tv_weight);
		shareButton = (ImageView) getView().findViewById(R.id.btn_shared);
		menuButton = (ImageView) getView().findViewById(R.id.btn_menu);
		selectButton = (MyImageButton) getView().findViewById(R.id.btn_select);
		customButton = (MyImageButton) getView().findViewById(R.id.btn_custom);
		quizButton = (TextView) getView().findViewById(R.id.btn_quize);
		headerLine = (ImageView) getView().findViewById(R.id.line_header);
		viewPager = (ViewPager) getView().findViewById(R.id.viewPager);

		selectButton.setTextViewRes("为你挑选");
		customButton.setTextViewRes("为你定制");
		// The select tab starts highlighted, matching the pager's initial page 0.
		selectButton.setClickState(true);

		bindClickListeners();

		// Must follow the findViewById calls, since refreshUserInfo writes to these header views.
		refreshUserInfo();

		// With a limit of 1 and only two pages, the page not shown is kept rather than destroyed.
		this.viewPager.setOffscreenPageLimit(1);
		viewPager.setAdapter(new ViewPagerFragmentAdapter(fragmentManager,
				fragments));
		viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		refreshUserInfo();
	}

	@Override
	protected void resume()
	{
		super.resume();
		// Refreshes again in the base class's resume hook, in addition to onResume.
		refreshUserInfo();
	}
	
	/**
	 * Copies ConnData.userFigure into the header, adding "cm" and "kg" suffixes, so a height of
	 * 170 shows as 170cm; initViews must have run first.
	 */
	final void refreshUserInfo()
	{
		ImageLoaderHelper.displayUserIcon(ConnData.userFigure.getIcon(),
				photoView);
		nameView.setText(ConnData.userFigure.getNickname());
		heightView.setText(ConnData.userFigure.getHeight() + "cm");
		weightView.setText(ConnData.userFigure.getWeight() + "kg");
		typeView.setText(ConnData.userFigure.getType());
	}

	/**
	 * List order fixes the pager positions, which the tab handlers and MyOnPageChangeListener rely
	 * on: index 0 is select, index 1 is custom.
	 */
	private void initFragments(Bundle savedInstanceState)
	{
		selectFragment = new UserSelectFragment();
		customFragment = new UserCustomFragment();
		fragments.add(selectFragment);
		fragments.add(customFragment);

		fragmentManager = getFragmentManager();
	}

	private void bindClickListeners()
	{
		shareButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		selectButton.setOnClickListener(this);
		customButton.setOnClickListener(this);
		quizButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_shared:
			// Passes silent=true and no platform, so both setPlatform branches are skipped.
			showShareDialog(true, null, false);
			break;
		case R.id.btn_menu:
			// Only starts the figure-list request; no popup is shown here.
			loadFigureList();
			break;
		case R.id.btn_select:
			// The tab buttons move the pager and set the highlight directly; onPageSelected then
			// applies the same states.
			viewPager.setCurrentItem(0);
			selectButton.setClickState(true);
			customButton.setClickState(false);
			break;
		case R.id.btn_custom:
			viewPager.setCurrentItem(1);
			customButton.setClickState(true);
			selectButton.setClickState(false);
			break;
		case R.id.btn_quize:
			ActivityJump.NormalJump(getActivity(),
					DressCollocationActivity.class);
			break;

		default:
			break;
		}

	}
	
	private void loadFigureList()
	{
		// Prefs.loadUserInfo runs before ConnData.user_id is read into the params, the same order
		// switchFigure uses.
		Prefs.loadUserInfo(getActivity());
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", ConnData.user_id);
		
		pendingRequest = RequestHelper.postRequest(getActivity(),
				Constant.FIND_FIGURELIST, "adapter",
				true, params, new FigureListLoadCallback(this));
	}
	
	/**
	 * Builds one menu row per figureList entry plus a trailing manage row, so with 3 figures the
	 * popup has 4 rows and row 3 is the manage entry. A new popup and adapter are made on each
	 * call and shown below headerLine; closing the popup resets menuButton's background.
	 */
	final void showFigureMenu()
	{
		this.menuItems.clear();
		for (int index = 0; index < figureList.size(); index++)
		{
			this.menuItems.add(new ActionItem(figureList.get(index).getNickname(), 
					R.drawable.user_icon, figureList.get(index).getIcon()));
		}
		this.menuItems.add(new ActionItem("管理身材", R.drawable.button_adapter_set, null));
		this.menuPopup = new ListPopupWindow(this.getActivity(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		this.menuAdapter = new ActionItemAdapter(this.getActivity(), this.menuItems, R.layout.classity_menu_item);
		
		this.menuPopup.setOnDismissListener(new PopupDismissListener());
		this.menuPopup.showBelow(this.headerLine, this.menuAdapter, 
				new FigureListItemClickListener(this));
	}
	
	/**
	 * Posts a figure switch for figureId, handing position to FigureSelectCallback.
	 */
	final void switchFigure(int figureId, int position)
	{
		Prefs.loadUserInfo(getActivity());
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", ConnData.user_id);
		params.put("id", "" + figureId);
		
		pendingRequest = RequestHelper.postRequest(getActivity(),
				Constant.SWITCH_FIGURE, "adapter",
				true, params, new FigureSelectCallback(this, position));
	}

	/**
	 * Configures a OnekeyShare dialog with the app's share text and title, a fixed link and image,
	 * the classic theme, dialog mode and SSO disabled; a non-null weixin selects that platform
	 * directly.
	 */
	private void showShareDialog(boolean silent, String weixin, boolean paopao)
	{
		final OnekeyShare oks = new OnekeyShare();

		oks.setText(this.getResources().getString(
				R.string.stylist_user_sharecontent));
		oks.setTitle(this.getResources().getString(R.string.app_name));
		oks.setUrl("http://www.share.example/");
		oks.setTitleUrl("http://www.share.example/");
		oks.setImageUrl("http://www.share.example/logo.png");
		oks.setSilent(silent);
		oks.setTheme(OnekeyShareTheme.CLASSIC);

		if (weixin != null)
		{
			oks.setPlatform(weixin);
		}

		oks.setDialogMode();

		oks.disableSSOWhenAuthorize();

		if (weixin != null)
		{
			oks.setPlatform(weixin);
		}

		oks.show(this.getActivity());

	}
	
	/**
	 * Keeps the tab highlight in step with swipes: page 0 highlights select, and any other page
	 * highlights custom.
	 */
	class MyOnPageChangeListener implements
			ViewPager.OnPageChangeListener
	{

		@Override
		public void onPageScrollStateChanged(int position)
		{

			
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2)
		{

		}

		@Override
		public void onPageSelected(int position)
		{
			if (position == 0)
			{
				selectButton.setClickState(true);
				customButton.setClickState(false);
			}
			else
			{
				customButton.setClickState(true);
				selectButton.setClickState(false);
			}

		}

	}
	
	/**
	 * Posts a check for figureId without a user_id, unlike the other two requests;
	 * FigureUseCheckCallback receives both the position and the id.
	 */
	final void checkFigure(int position, int figureId)
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", "" + figureId);
		
		pendingRequest = RequestHelper.postRequest(getActivity(),
				Constant.CHECK_FIGURE, "checkFigure",
				true, params, new FigureUseCheckCallback(this, position, figureId));
	}
	
	/**
	 * Restores menuButton's normal background when the figure popup closes.
	 */
	class PopupDismissListener implements PopupWindow.OnDismissListener
	{
		@Override
		public void onDismiss()
		{
			menuButton.setBackgroundResource(R.drawable.button_change);
		}	
	}
}
