/*
 * Lists users for a clothes recommendation and sends the recommendation. onCreate takes a ParamMap
 * and four strings from the intent extras, sets up the title bar and a pull-to-refresh list, then
 * posts the map to the coverage-list endpoint with RecomCoverageCallback. addRecommended adds the
 * four strings to the same map and posts it to the add-recommended endpoint with
 * PushResultCallback.
 */
package com.ralvevel.attired.ui.stylist.stylist.matcher;

import android.os.Bundle;

import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.matcher.UserListAdapter;
import com.ralvevel.attired.bean.matcher.UserListItem;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.ParamMap;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.TitleBarView;
import com.ralvevel.attired.views.plaview.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PushUserListActivity extends BaseActivity implements XListView.XListViewListener {
	UserListAdapter adapter;
	TitleBarView titleBar;
	TextView pushUserCountView;
	private XListView userListView;
	private com.c.a.n<String> request;
	private Map<String, String> params;
	List<UserListItem> userList = new ArrayList<UserListItem>();
	private String type;
	private String id;
	private String rContent;
	private String itemUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {  
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pushuserlist);
		// The extras must exist and hold a ParamMap under "params". Otherwise bundle or map is
		// null and onCreate throws.
		Bundle bundle = getIntent().getExtras();
		ParamMap map = (ParamMap) bundle.get("params");
		params = map.getValues();
		type = bundle.getString("type");
		id = bundle.getString("id");
		rContent = bundle.getString("r_content");
		itemUrl = bundle.getString("item_url");
		initData();
		loadList(true);
	}

	private void initData() {		
		initTitleBar();
		initListView();
	}

	private void initListView() {
		pushUserCountView = (TextView) findViewById(R.id.tv_pushuser_count);
		userListView = (XListView) findViewById(R.id.lv_userlist);
		adapter = new UserListAdapter(this, userList, R.layout.activity_pushuserlist_item);
		userListView.setAdapter(adapter);
		// Only pull-to-refresh is enabled. onLoadMore just stops both indicators without loading
		// anything.
		userListView.setPullLoadEnable(false);
		userListView.setPullRefreshEnable(true);
		userListView.setXListViewListener(this);
	}

	private void initTitleBar() {
		titleBar = (TitleBarView) findViewById(R.id.titleBarView);
		titleBar.setLeftBarType(2);
		titleBar.setRightBarType(4);
		titleBar.setLeftImage(R.drawable.back_icon);
		titleBar.setRightTextHasBackground("发送衣服");
		titleBar.setTitle("推荐衣服");
		titleBar.setOnTitleBarClickListener(new PushUserListTitleListener(this));
	}

	@Override
	public void onRefresh() {
		// A refresh reposts the same params with showLoading false. Only the first load in
		// onCreate passes true.
		loadList(false);
	}

	@Override
	public void onLoadMore() {
		stopRefreshAndLoad();
	}

	final void stopRefreshAndLoad() {
		userListView.stopRefresh();
		userListView.stopLoadMore();
	}

	private void loadList(boolean showLoading) {
		// request keeps only the most recent call, and each load or send overwrites it.
		request = RequestHelper.postRequest(mContext, Constant.GET_COVERAGE_LIST,
				"getList", showLoading, params, new RecomCoverageCallback(this));
	}

	final void addRecommended() {
		// These puts change the shared params map itself. Any list request made afterwards, such
		// as a refresh, also carries id, type, r_content and item_url.
		params.put("id", id);
		params.put("type", type);
		params.put("r_content",rContent);
		params.put("item_url",itemUrl);
		request = RequestHelper.postRequest(mContext, Constant.ADD_RECOMMENDED,
				"addRecommended", true, params, new PushResultCallback(this));

	}
}
