/*
 * Shows a stylist's messages in a pull-to-refresh list. lazyLoad and onRefresh post a request with
 * type "1", MessageDataCallback fills messages and the adapter, and MessageItemClickListener
 * resolves taps against the same messages list. initListView runs in onActivityCreated, after
 * onCreateView has inflated the layout, because it looks the list up through getView().
 */
package com.ralvevel.attired.ui.stylist.stylist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.c.a.n;
import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.stylist.MessageAdapter;
import com.ralvevel.attired.bean.stylist.StylistMessageList;
import com.ralvevel.attired.common.BaseFragment;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.views.plaview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFragment extends BaseFragment implements XListView.XListViewListener {

	 XListView listView;
	 MessageAdapter adapter;
	private List<StylistMessageList> messageItems = new ArrayList<StylistMessageList>();
	/**
	 * Package-private so MessageDataCallback can replace it and MessageItemClickListener can index
	 * into it; this, not messageItems, is the list that clicks are resolved against.
	 */
	List<StylistMessageList> messages = new ArrayList<StylistMessageList>();
	private n<String> request;

	private int offset = 0;
	private int pageSize = 20;
	private int pageNo = 2;

	private boolean firstLoad = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.activity_pushcollocationquestion, container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initListView();
	}

	@Override
	protected void lazyLoad() {
		super.lazyLoad();
		// Only the first lazy load passes true as the show flag of loadMessages; every later visit
		// reloads with false.
		if (firstLoad) {
			firstLoad = false;
			loadMessages(true);
		}else{
			loadMessages(false);
		}
	}

	private void initListView() {
		listView = (XListView) getView().findViewById(R.id.lv_questionlist);
		adapter = new MessageAdapter(getActivity(), messageItems,
				R.layout.item_stylist_message);
		listView.setAdapter(adapter);
		// Pulling up is disabled, so only pull-to-refresh and lazyLoad trigger a reload.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new MessageItemClickListener(this));
	}

	private void loadMessages(boolean isShow) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", "1");

		request = RequestHelper.postRequest(getActivity(),
				Constant.COLLOCATION_LIST_MESSAGE, null, isShow, params,
				new MessageDataCallback(this));
	}

	@Override
	public void onRefresh() {
		pageNo = 1;
		offset = 0;
		loadMessages(false);
	}

	@Override
	public void onLoadMore() {
		// A load-more event only ends the indicators; no request is posted.
		stopLoading();

	}

	void stopLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

}
