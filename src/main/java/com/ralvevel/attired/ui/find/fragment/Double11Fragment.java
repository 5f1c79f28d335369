/*
 * Shows a rebate product list under a header that holds a banner and three price tabs, with
 * pageType 1, 2 and 3 picking the tab. Each tab keeps its own cached items, paging offset and
 * saved scroll position. Switching tabs either shows the cached list and scrolls back, or requests
 * the first page when that cache is empty. Requests go through fetchList, whose
 * Double11ResponseCallback is told the pageType it was made for, and taps on list rows go to
 * Double11ItemClickListener.
 */
package com.ralvevel.attired.ui.find.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.c.a.n;
import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.find.Double11Adapter;
import com.ralvevel.attired.bean.details.PictureList;
import com.ralvevel.attired.bean.find.Double11List;
import com.ralvevel.attired.common.BaseFragment;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.util.LogUtils;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.plaview.PAListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Double11Fragment extends BaseFragment implements View.OnClickListener, PAListView.PAListViewListener{
	private n<String> request;
	private n<String> pauseRequest;
	
	private View header;
	
	PAListView listView;
	
	Double11Adapter adapter;
	
	
	private final String bindingKey = "IsBinding";
	
	private final String listKey = "getList";
	
	
	private LinearLayout moneyTab0;
	private TextView moneyText0;
	private ImageView moneyLine0;
	private LinearLayout moneyTab5;
	private TextView moneyText5;
	private ImageView moneyLine5;
	private LinearLayout moneyTab9;
	private TextView moneyText9;
	private ImageView moneyLine9;
	
	private ImageView banner;
	
	private ArrayList<ImageView> tabImages = new ArrayList<ImageView>();
	private ArrayList<View> tabViews = new ArrayList<View>();
	private int selectedTab = 0;
	
	private List<PictureList> pictures = new ArrayList<PictureList>();
	
	/**
	 * Cached items for each tab, shown again through the adapter when the user returns to that
	 * tab.
	 */
	List<Double11List> tab0Items = new ArrayList<Double11List>();
	List<Double11List> tab5Items = new ArrayList<Double11List>();
	List<Double11List> tab9Items = new ArrayList<Double11List>();
	
	/**
	 * list1 to list3 are read only by onLoadMore, which pages a tab further only when its list
	 * holds exactly pageSize items.
	 */
	List<Double11List> list1 = new ArrayList<Double11List>();
	List<Double11List> list2 = new ArrayList<Double11List>();
	List<Double11List> list3 = new ArrayList<Double11List>();
	
	List<Double11List> rebateItems = new ArrayList<Double11List>();

	/** 返利页面类型，1.0折2.5折3.9折*/
	int pageType = 1;
	
	/**
	 * Start index for each tab's next page request, each moving forward in steps of pageSize.
	 */
	private int offset1 = 0;
	private int offset2 = 0;
	private int offset3 = 0;
	private int pageSize = 40;
	
	/**
	 * First visible row saved for each tab when leaving it, and restored with setSelection when
	 * that tab's cache is shown again.
	 */
	private int scrollPos1; //当前滑动位置
	private int scrollPos2;
	private int scrollPos3;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_double_11, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
	}

	private void initViews() {
		header = LayoutInflater.from(getActivity()).inflate(R.layout.header_double11, null);
		
		listView = (PAListView)getView().findViewById(R.id.paListView);
		adapter = new Double11Adapter(getActivity(), rebateItems, R.layout.item_rebate_none);
		listView.addHeaderView(header);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);
		// Both pull gestures start switched off here, and onRefresh is empty.
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		
		moneyTab0 = (LinearLayout)header.findViewById(R.id.ll_money_0);
		moneyText0 = (TextView)header.findViewById(R.id.tv_money_0);
		moneyLine0 = (ImageView)header.findViewById(R.id.iv_line_0);
		moneyTab5 = (LinearLayout)header.findViewById(R.id.ll_money_5);
		moneyText5 = (TextView)header.findViewById(R.id.tv_money_5);
		moneyLine5 = (ImageView)header.findViewById(R.id.iv_line_5);
		moneyTab9 = (LinearLayout)header.findViewById(R.id.ll_money_9);
		moneyText9 = (TextView)header.findViewById(R.id.tv_money_9);
		moneyLine9 = (ImageView)header.findViewById(R.id.iv_line_9);
		banner = (ImageView)header.findViewById(R.id.iv_bander);
		// The banner height is 9/16 of the screen width: a width of 1080 gives 1080*9/16 = 607
		// after integer division.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConnData.screenWidth*9/16);
		banner.setLayoutParams(params);
		ImageLoaderHelper.displayGrayImage(Constant.DOUBLE11_BANNER, banner);
		moneyTab0.setOnClickListener(this);
		moneyTab5.setOnClickListener(this);
		moneyTab9.setOnClickListener(this);

		// Tab 1 starts selected, and its first page is requested at offset1, which is 0 at this
		// point.
		highlightTab(moneyText0, moneyLine0);
		fetchList(true, pageType, offset1);
		
		listView.setOnItemClickListener(new Double11ItemClickListener(this));
	}
	
	@Override
	public void onRefresh() {
		
	}

	@Override
	public void onLoadMore() {
		LogUtils.logDebug("onLoad==>", pageType+"");
		// A tab's next page is requested only when its list holds exactly pageSize items. For tab
		// 1 with 40 items, offset1 goes from 0 to 40 and start=40 is sent; with 39 items,
		// stopLoadMore is called instead.
		if(pageType == 1){	//0
			if(list1.size() == pageSize){
				offset1 += pageSize;
				fetchList(false, pageType, offset1);
			}else{
				listView.stopLoadMore();
			}
		}else if(pageType == 2){	//5
			if(list2.size() == pageSize){
				offset2 += pageSize;
				fetchList(false, pageType, offset2);
			}else{
				listView.stopLoadMore();
			}
		}else if(pageType == 3){	//9
			if(list3.size() == pageSize){
				offset3 += pageSize;
				fetchList(false, pageType, offset3);
			}else{
				listView.stopLoadMore();
			}
		}
	}

	/**
	 * Resets all three tabs to text size 12, color_black_66 text and a visible line. It then gives
	 * the chosen tab size 14 and color_black_09 text and hides its line; setTextSize with one
	 * argument takes scaled pixels.
	 */
	private void highlightTab(TextView selectedText, ImageView selectedLine) {
		moneyText0.setTextColor(getResources().getColor(R.color.color_black_66));
		moneyText0.setTextSize(12);
		moneyLine0.setVisibility(View.VISIBLE);
		
		moneyText5.setTextColor(getResources().getColor(R.color.color_black_66));
		moneyText5.setTextSize(12);
		moneyLine5.setVisibility(View.VISIBLE);
		
		moneyText9.setTextColor(getResources().getColor(R.color.color_black_66));
		moneyText9.setTextSize(12);
		moneyLine9.setVisibility(View.VISIBLE);
		
		selectedText.setTextColor(getResources().getColor(R.color.color_black_09));
		selectedText.setTextSize(14);
		selectedLine.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_money_0:
			// The scroll position of the tab being left is saved before pageType changes, and all
			// three cases do this the same way.
			if(pageType == 1){
				scrollPos1 = listView.getFirstVisiblePosition();
			}else if(pageType == 2){
				scrollPos2 = listView.getFirstVisiblePosition();
			}else if(pageType == 3){
				scrollPos3 = listView.getFirstVisiblePosition();
			}
			pageType = 1;
			highlightTab(moneyText0, moneyLine0);
			// An empty cache triggers a first-time request at the tab's current offset; otherwise
			// the cached items are shown again and the saved row is restored.
			if (tab0Items.size() == 0) {
				//首次加载
				fetchList(true, pageType, offset1);
			} else {
				adapter.notifyDataSetChanged(tab0Items);
				listView.setSelection(scrollPos1);
			}
			break;
		case R.id.ll_money_5:
			if(pageType == 1){
				scrollPos1 = listView.getFirstVisiblePosition();
			}else if(pageType == 2){
				scrollPos2 = listView.getFirstVisiblePosition();
			}else if(pageType == 3){
				scrollPos3 = listView.getFirstVisiblePosition();
			}
			pageType = 2;
			highlightTab(moneyText5, moneyLine5);
			if (tab5Items.size() == 0) {
				//首次加载
				fetchList(true, pageType, offset2);
			} else {
				adapter.notifyDataSetChanged(tab5Items);
				listView.setSelection(scrollPos2);
			}
			break;
		case R.id.ll_money_9:
			if(pageType == 1){
				scrollPos1 = listView.getFirstVisiblePosition();
			}else if(pageType == 2){
				scrollPos2 = listView.getFirstVisiblePosition();
			}else if(pageType == 3){
				scrollPos3 = listView.getFirstVisiblePosition();
			}
			pageType = 3;
			highlightTab(moneyText9, moneyLine9);
			if (tab9Items.size() == 0) {
				//首次加载
				fetchList(true, pageType, offset3);
			} else {
				adapter.notifyDataSetChanged(tab9Items);
				listView.setSelection(scrollPos3);
			}
			break;
		}
	}
	
	/**
	 * The pageType parameter hides the field of the same name: callers pass the tab to load, and
	 * the callback receives that same value. The keys sent are type, start and lenth, the last one
	 * carrying pageSize.
	 */
	private void fetchList(boolean isFirstTime, int pageType, int offset) {
		Map<String, String> categoryBasis = new HashMap<String, String>();
		categoryBasis.put("type", pageType+"");
		categoryBasis.put("start", offset+"");
		categoryBasis.put("lenth", pageSize+"");
		// request is overwritten on each call, so onDestroy only reaches the latest one.
		request = RequestHelper.postRequest(getActivity(), Constant.GET_DOUBLE11_LIST, listKey, isFirstTime, categoryBasis, new Double11ResponseCallback(this, pageType));
	}
	
	@Override
	protected void resume() {
		super.resume();
	}
	
	@Override
	protected void pause() {
		super.pause();
		if (pauseRequest != null) {
			pauseRequest.s();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (request != null) {
			request.s();
		}
	}
	
}
