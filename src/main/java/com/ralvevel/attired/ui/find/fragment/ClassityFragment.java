/*
 * Hosts two tabs: a grid of nine fixed clothing categories and a searchable brand list. It
 * switches between them by showing one layout and hiding the other. Tapping a category opens
 * ClassityListActivity with that category's title, and the brand tab asks the server for brands
 * through BrandResponseCallback each time it is opened. allBrands holds the full brand set and
 * filteredBrands the shown subset. filterBrands rebuilds that subset from the search text by
 * substring or pinyin prefix, sorts it with BrandListComparator and hands it to the adapter.
 */
package com.ralvevel.attired.ui.find.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.c.a.n;
import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.find.BrandAdapter;
import com.ralvevel.attired.bean.find.BrandList;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseFragment;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.ui.find.ClassityListActivity;
import com.ralvevel.attired.util.BrandListComparator;
import com.ralvevel.attired.util.CharacterParser;
import com.ralvevel.attired.views.EditText;
import com.ralvevel.attired.views.SideBarView;
import com.ralvevel.attired.views.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 分类/品牌Fragment
 */
public class ClassityFragment extends BaseFragment implements View.OnClickListener{
	private n<String> request;
	
	/**
	 * True while the category tab is shown; because it starts true, the first tap on the category
	 * tab changes nothing.
	 */
	private boolean showCategory = true;
	
	private TextView categoryText;
	private TextView brandText;
	
	private LinearLayout categoryList;
	
	private LinearLayout categoryItem1;
	private LinearLayout categoryItem2;
	private LinearLayout categoryItem3;
	
	private LinearLayout category1;
	private LinearLayout category2;
	private LinearLayout category3;
	private LinearLayout category4;
	private LinearLayout category5;
	private LinearLayout category6;
	private LinearLayout category7;
	private LinearLayout category8;
	private LinearLayout category9;
	
	//品牌
	private LinearLayout brandLayout;
	EditText searchEdit;
	ListView brandListView;
	private TextView slideBarText;
	private SideBarView sideBar;
	
	BrandListComparator pinyinComparator;
	
	BrandAdapter brandAdapter;
	
	CharacterParser characterParser ;
	
	/**
	 * Passed to the adapter at creation; later filter results reach the adapter through
	 * notifyDataSetChanged rather than through this field.
	 */
	List<BrandList> filteredBrands = new ArrayList<BrandList>();
	/**
	 * Full brand set that filterBrands searches; this class only reads it.
	 */
	List<BrandList> allBrands = new ArrayList<BrandList>();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_classity, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initBrandList must run before initHelpers, since initHelpers wires the side bar, its
		// letter TextView and the search box that initBrandList looks up.
		initTabs();
		initBrandList();
		initCategories();
		initHelpers();
	}
	
	
	/**
	 * 初始化拼音解析器、排序比较器及侧边栏和搜索监听
	 */
	private void initHelpers(){
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new BrandListComparator();
		
		// The side bar is given the letter TextView. Letter changes go to ClassitySideBarListener
		// and each text change in the search box goes to BrandSearchWatcher, both holding this
		// fragment.
		sideBar.setTextView(slideBarText);
		sideBar.setOnTouchingLetterChangedListener(new ClassitySideBarListener(this));
		
		searchEdit.addTextChangedListener(new BrandSearchWatcher(this));
	}
	
	/**
	 * 初始化Tab控件
	 */
	private void initTabs(){
		categoryText = (TextView)getView().findViewById(R.id.tv_category);
		brandText = (TextView)getView().findViewById(R.id.tv_brand);
		
		categoryText.setOnClickListener(this);
		brandText.setOnClickListener(this);
	}

	/**
	 * 初始化分类视图相关控件
	 */
	private void initCategories(){
		categoryItem1 = (LinearLayout)getView().findViewById(R.id.ll_category_item1);
		categoryItem2 = (LinearLayout)getView().findViewById(R.id.ll_category_item2);
		categoryItem3 = (LinearLayout)getView().findViewById(R.id.ll_category_item3);
		// Each of the three category rows is as tall as the screen width less 2 pixels, divided by
		// three: with a screenWidth of 1080 the height is 1078/3 = 359 after integer division.
		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (ConnData.screenWidth-2)/3);
		categoryItem1.setLayoutParams(linearParams);
		categoryItem2.setLayoutParams(linearParams);
		categoryItem3.setLayoutParams(linearParams);
		
		categoryList = (LinearLayout)getView().findViewById(R.id.ll_category);
		category1 = (LinearLayout)getView().findViewById(R.id.ll_category_1);
		category2 = (LinearLayout)getView().findViewById(R.id.ll_category_2);
		category3 = (LinearLayout)getView().findViewById(R.id.ll_category_3);
		category4 = (LinearLayout)getView().findViewById(R.id.ll_category_4);
		category5 = (LinearLayout)getView().findViewById(R.id.ll_category_5);
		category6 = (LinearLayout)getView().findViewById(R.id.ll_category_6);
		category7 = (LinearLayout)getView().findViewById(R.id.ll_category_7);
		category8 = (LinearLayout)getView().findViewById(R.id.ll_category_8);
		category9 = (LinearLayout)getView().findViewById(R.id.ll_category_9);
		
		category1.setOnClickListener(this);
		category2.setOnClickListener(this);
		category3.setOnClickListener(this);
		category4.setOnClickListener(this);
		category5.setOnClickListener(this);
		category6.setOnClickListener(this);
		category7.setOnClickListener(this);
		category8.setOnClickListener(this);
		category9.setOnClickListener(this);
	}
	
	/**
	 * 初始化品牌相关控件
	 */
	private void initBrandList() {
		brandLayout = (LinearLayout)getView().findViewById(R.id.ll_brand);
		
		// These views are looked up inside brandLayout rather than in the whole fragment view.
		searchEdit = (EditText)brandLayout.findViewById(R.id.et_search);
		brandListView = (ListView)brandLayout.findViewById(R.id.brand_listView);
		slideBarText = (TextView)brandLayout.findViewById(R.id.tv_slideBar);
		sideBar = (SideBarView)brandLayout.findViewById(R.id.brand_slideBarView);
		brandListView.setOnItemClickListener(new BrandItemClickListener(this));
		
		// The adapter starts from the empty filteredBrands list.
		brandAdapter = new BrandAdapter(getActivity(), filteredBrands, R.layout.brand_item);
		brandListView.setAdapter(brandAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_category:
			// Each tab branch acts only when the other tab is showing, so repeated taps on the
			// active tab neither restyle nor reload. The active tab gets a black background and
			// white text, and the other gets no background and color_black_09 text.
			if(!showCategory){
				categoryText.setBackgroundColor(Color.parseColor("#000000"));
				categoryText.setTextColor(getResources().getColor(R.color.color_white));
				brandText.setBackground(null);
				brandText.setTextColor(getResources().getColor(R.color.color_black_09));
				
				showCategory = !showCategory;
				
				categoryList.setVisibility(View.VISIBLE);
				brandLayout.setVisibility(View.GONE);
			}
			break;
		case R.id.tv_brand:
			if(showCategory){
				brandText.setBackgroundColor(Color.parseColor("#000000"));
				brandText.setTextColor(getResources().getColor(R.color.color_white));
				categoryText.setBackground(null);
				categoryText.setTextColor(getResources().getColor(R.color.color_black_09));
				
				showCategory = !showCategory;
				
				categoryList.setVisibility(View.GONE);
				brandLayout.setVisibility(View.VISIBLE);
				
				// Brands are requested again, with an empty parameter map, on every switch to the
				// brand tab.
				loadBrands();
			}
			break;
		// Each of the nine category cases passes its Chinese category name as the only "title"
		// extra to ClassityListActivity.
		case R.id.ll_category_1:	//上衣
			Bundle bundle1 = new Bundle();
			bundle1.putString("title", "上衣");
			ActivityJump.BundleJump(getActivity(), ClassityListActivity.class, bundle1);
			break;
		case R.id.ll_category_2:	//裤子
			Bundle bundle2 = new Bundle();
			bundle2.putString("title", "裤子");
			ActivityJump.BundleJump(getActivity(), ClassityListActivity.class, bundle2);
			break;
		case R.id.ll_category_3:	//裙子
			Bundle bundle3 = new Bundle();
			bundle3.putString("title", "裙子");
			ActivityJump.BundleJump(getActivity(), ClassityListActivity.class, bundle3);
			break;
		case R.id.ll_category_4:	//外套
			Bundle bundle4 = new Bundle();
			bundle4.putString("title", "外套");
			ActivityJump.BundleJump(getActivity(), ClassityListActivity.class, bundle4);
			break;
		case R.id.ll_category_5:	//鞋子
			Bundle bundle5 = new Bundle();
			bundle5.putString("title", "鞋子");
			ActivityJump.BundleJump(getActivity(), ClassityListActivity.class, bundle5);
			break;
		case R.id.ll_category_6:	//包包
			Bundle bundle6 = new Bundle();
			bundle6.putString("title", "包包");
			ActivityJump.BundleJump(getActivity(), ClassityListActivity.class, bundle6);
			break;
		case R.id.ll_category_7:	//配饰
			Bundle bundle7 = new Bundle();
			bundle7.putString("title", "配饰");
			ActivityJump.BundleJump(getActivity(), ClassityListActivity.class, bundle7);
			break;
		case R.id.ll_category_8:	//头饰
			Bundle bundle8 = new Bundle();
			bundle8.putString("title", "头饰");
			ActivityJump.BundleJump(getActivity(), ClassityListActivity.class, bundle8);
			break;
		case R.id.ll_category_9:	//其他
			Bundle bundle9 = new Bundle();
			bundle9.putString("title", "其他");
			ActivityJump.BundleJump(getActivity(), ClassityListActivity.class, bundle9);
			break;
		}
	}
	
	private void loadBrands() {
		HashMap<String, String> params = new HashMap<String, String>();
		request = RequestHelper.postRequest(getActivity(), Constant.GET_BRANDS, "getBrand", true, params, new BrandResponseCallback(this));
	}
	
	/** 
	 * 根据输入框输入值的改变来过滤搜索
	 */
	final void filterBrands(String filterStr) {
		// Blank search text makes filteredBrands the same list object as allBrands, so the sort
		// below reorders allBrands itself.
		filteredBrands = new ArrayList<BrandList>();
		if (TextUtils.isEmpty(filterStr)) {
			filteredBrands = allBrands;
		} else {
			filteredBrands.clear();
			for (BrandList brand : allBrands) {
				String name = brand.getBrand();
				// A brand matches when its name contains the text anywhere or its pinyin begins
				// with the text. Both tests compare strings exactly, so they are case sensitive as
				// written.
				if (name.indexOf(filterStr.toString()) != -1 || characterParser.toPinyin(name).startsWith(filterStr.toString())) {
					filteredBrands.add(brand);
				}
			}
		}

		// 根据a-z进行排序
		Collections.sort(filteredBrands, pinyinComparator);
		
		// The adapter is handed the new list object, since filteredBrands was replaced at the
		// start of this method.
		brandAdapter.notifyDataSetChanged(filteredBrands);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only the request from the latest loadBrands call is reached here, since each call
		// replaces the field.
		if (request != null) {
			request.s();
		}
	}
	
}
