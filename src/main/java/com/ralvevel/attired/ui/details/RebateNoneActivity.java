/*
 * Shows a searchable, paged list of items and offers to save the dress unchanged. The dress fields
 * arrive as a ParamMap under "params", together with the detailsIsCreate flag. A search restarts
 * at page 1 and RebateNoneListCallback replaces the list. Pulling up loads the next page for the
 * same keyword and appends it. The post button saves the received params through
 * RebateNoneSubmitCallback, and item taps go to RebateNoneItemClickListener.
 */
package com.ralvevel.attired.ui.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.details.RebateAdapter;
import com.ralvevel.attired.bean.details.RebateNoneList;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.ParamMap;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.EditText;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.TitleBarView;
import com.ralvevel.attired.views.plaview.PAListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RebateNoneActivity extends BaseActivity implements View.OnClickListener,
		PAListView.PAListViewListener {

	PAListView listView;
	private View headerView;
	private TextView postButton;
	private EditText searchEdit;
	private TextView searchButton;

	/**
	 * The last page requested. Each search resets it to 1 and onLoadMore raises it.
	 */
	private int pageNo = 1;
	/**
	 * Keyword of the last accepted search, reused by onLoadMore so that later pages follow the
	 * same query.
	 */
	private String keyword;
	
	ParamMap params = new ParamMap();
	/**
	 * Passed on to the submit callback and to the next screen, where it decides how navigation
	 * returns after saving.
	 */
	boolean isCreate;
	String collocationId;
	
	RebateAdapter adapter;
	List<RebateNoneList> items = new ArrayList<RebateNoneList>();
	List<RebateNoneList> pageItems = new ArrayList<RebateNoneList>();
	
	private com.c.a.n<String> request;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rebate_none);
		
		Intent intent = getIntent();
		params = (ParamMap)intent.getSerializableExtra("params");
		isCreate = intent.getBooleanExtra("detailsIsCreate", true);
		initViews();
		initTitleBar();
	}
	
	private void initViews() {
		listView = (PAListView) findViewById(R.id.paListView);
		headerView = LayoutInflater.from(mContext).inflate(R.layout.headerview_rebate_none, null);
		listView.addHeaderView(headerView);
		adapter = new RebateAdapter(mContext, items, R.layout.item_rebate_none);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		// Only loading more at the bottom is enabled, and onRefresh is left empty.
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		postButton = (TextView) headerView.findViewById(R.id.btn_post);
		searchEdit = (EditText) headerView.findViewById(R.id.et_search);
		searchButton = (TextView) headerView.findViewById(R.id.btn_search);
		
		postButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		listView.setOnItemClickListener(new RebateNoneItemClickListener(this));
	}

	private void initTitleBar() {
		TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
		titleBarView.setLeftBarType(2);
		titleBarView.setRightBarType(0);
		titleBarView.setOnTitleBarClickListener(new RebateNoneTitleListener(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_search: {
			keyword = searchEdit.getText().toString();
			if (StringUtils.isEmpty(keyword)) {
				Toast.makeText(mContext, "请输入要搜索的关键字",
						Toast.LENGTH_SHORT).show();
			} else {
				// A new search restarts paging and passes true, so the callback drops earlier
				// results before adding page 1.
				pageNo = 1;
				loadItems(true, pageNo, keyword);
			}
			break;
		}
		case R.id.btn_post: {
			submitSave();
			break;
		}
		default:
			break;
		}
	}

	private void submitSave() {
		Map<String, String> params = new HashMap<String, String>();
		params = this.params.getValues();
		// Stored for RebateNoneSubmitCallback, which reopens DetailsActivity with it when not in
		// create mode.
		collocationId = params.get("collocation_id");
		request = RequestHelper.postRequest(mContext, Constant.SAVE_UPDATE_DRESS, "getData",
				true, params, new RebateNoneSubmitCallback(this));
	}

	private void loadItems(boolean isCreate, int pageNo, String keyword) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageNo", pageNo+"");
		params.put("name", keyword);
		// isCreate goes both to the request and to the callback, where it chooses between
		// replacing and appending.
		request = RequestHelper.postRequest(mContext, Constant.GET_ITEMBYQ, "getList",
				isCreate, params, new RebateNoneListCallback(this, isCreate));
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		// Example: after a search has shown page 1, the first pull-up asks for page 2 with the
		// same keyword and appends its items.
		pageNo++;
		loadItems(false, pageNo, keyword);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (request != null) {
			request.s();
		}
	}
}
