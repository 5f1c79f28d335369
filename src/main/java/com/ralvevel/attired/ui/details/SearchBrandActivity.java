/*
 * Lets the user pick a brand from a list fetched from the server, narrowing it while they type and
 * jumping by letter with a side bar. The list is requested again on every onResume, so it is
 * fetched anew after returning from CreateBrandActivity, which opens when a search finds nothing.
 * SearchBrandResponseCallback receives the list, the text watcher calls filterBrands, and item
 * taps go to SearchBrandItemClickListener.
 */
package com.ralvevel.attired.ui.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.find.BrandAdapter;
import com.ralvevel.attired.bean.find.BrandList;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.BrandListComparator;
import com.ralvevel.attired.util.CharacterParser;
import com.ralvevel.attired.views.EditText;
import com.ralvevel.attired.views.SideBarView;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.TitleBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SearchBrandActivity extends BaseActivity implements
		View.OnClickListener {

	private LinearLayout searchLayout;
	
	EditText searchEdit;
	ListView brandList;
	private TextView sideBarHint;
	private SideBarView sideBar;
	private RelativeLayout resultLayout;
	private TextView createButton;
	
	BrandListComparator comparator;
	BrandAdapter adapter;
	CharacterParser pinyinHelper;
	
	private com.c.a.n<String> request;
	
	/**
	 * filtered is what the adapter is given, and allBrands is the full list it is narrowed from.
	 * With an empty query the two are the same list object.
	 */
	List<BrandList> filtered = new ArrayList<BrandList>();
	List<BrandList> allBrands = new ArrayList<BrandList>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_brand);
		
		initTitleBar();
		initViews();
		initListeners();
	}

	private void initViews() {
		searchLayout = (LinearLayout) findViewById(R.id.ll_brand);
		searchEdit = (EditText) searchLayout.findViewById(R.id.et_search);
		brandList = (ListView) searchLayout.findViewById(R.id.brand_listView);
		sideBarHint = (TextView) searchLayout.findViewById(R.id.tv_slideBar);
		sideBar = (SideBarView) searchLayout.findViewById(R.id.brand_slideBarView);
		resultLayout = (RelativeLayout) searchLayout.findViewById(R.id.rl_brand);
		createButton = (TextView) searchLayout.findViewById(R.id.tv_create);
		
		brandList.setOnItemClickListener(new SearchBrandItemClickListener(this));
		createButton.setOnClickListener(this);
	}

	private void initListeners() {
		pinyinHelper = CharacterParser.getInstance();
		comparator = new BrandListComparator();
		sideBar.setTextView(sideBarHint);
		sideBar.setOnTouchingLetterChangedListener(new SearchBrandSideBarListener(this));
		searchEdit.addTextChangedListener(new SearchBrandTextWatcher(this));
	}

	/**
	 * A brand matches when its text contains the query or its toPinyin form starts with it. Both
	 * tests are case-sensitive.
	 */
	final void filterBrands(String query) {
		filtered = new ArrayList<BrandList>();
		if (TextUtils.isEmpty(query)) {
			// With no query the full list itself is used, so the sort below reorders allBrands in
			// place.
			filtered = allBrands;
		} else {
			filtered.clear();
			for (BrandList brands : allBrands) {
				String brand = brands.getBrand();	
				if (brand.indexOf(query.toString()) != -1 || pinyinHelper.toPinyin(brand).startsWith(query.toString())) {
					filtered.add(brands);
				}
			}
		}

		// Results are sorted with BrandListComparator before display, whether or not they were
		// filtered.
		Collections.sort(filtered, comparator);
		// If no adapter has been set yet, only the visibility below changes.
		if (adapter != null) {
			adapter.setDatas(filtered);
		}
		// No match hides the result area and shows the create button, which onClick uses to open
		// CreateBrandActivity.
		if (filtered.size() == 0) {
			resultLayout.setVisibility(View.GONE);
			createButton.setVisibility(View.VISIBLE);
		} else {
			resultLayout.setVisibility(View.VISIBLE);
			createButton.setVisibility(View.GONE);
		}
	}

	private void loadBrands() {
		// The brand list request carries no parameters.
		HashMap<String, String> params = new HashMap<String, String>();
		request = RequestHelper.postRequest(mContext, Constant.GET_BRANDS, "getBrand",
				true, params, new SearchBrandResponseCallback(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (request != null) {
			request.s();
		}
	}

	private void initTitleBar() {
		TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
		titleBarView.setLeftBarType(2);
		titleBarView.setRightBarType(0);	
		titleBarView.setTitle("品牌");
        titleBarView.setOnTitleBarClickListener(new SearchBrandTitleListener(this));
	}
	
	@Override
	protected void onResume() {
		// Loading here rather than in onCreate fetches the list again each time the screen returns
		// to the front.
		super.onResume();
		loadBrands();
	}

	@Override
	public void onClick(View v) {
		if (v == createButton) {
			ActivityJump.NormalJump(mContext, CreateBrandActivity.class);
		}
	}
}
