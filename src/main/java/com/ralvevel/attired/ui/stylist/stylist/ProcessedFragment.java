/*
 * Lists processed collocation requests in a list that supports both pull-to-refresh and
 * pull-to-load, backed by CollocationAdapter in "processed" mode. loadItems posts a page request
 * of up to pageSize items, and CollocationListCallback handles the response together with the load
 * type. Lazy loads and refreshes always fetch type 0 from an empty start id, while load-more
 * fetches type 1 after the last question's id. CollocationItemClickListener and the callback reach
 * the lists through package-private fields.
 */
package com.ralvevel.attired.ui.stylist.stylist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.c.a.n;
import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.matcher.CollocationAdapter;
import com.ralvevel.attired.bean.matcher.CollocationQuestionItem;
import com.ralvevel.attired.common.BaseFragment;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.views.plaview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProcessedFragment extends BaseFragment implements
		XListView.XListViewListener {

	 XListView listView;
	CollocationAdapter adapter;
	List<CollocationQuestionItem> questions = new ArrayList<CollocationQuestionItem>();
	/**
	 * Compared with pageSize in onLoadMore to judge whether another page may exist; questions is
	 * the list the adapter shows.
	 */
	List<CollocationQuestionItem> loadedItems = new ArrayList<CollocationQuestionItem>();
	private n<String> request;

	private int pageSize = 20;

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
	protected void resume() {
		super.resume();
	}

	@Override
	protected void lazyLoad() {
		super.lazyLoad();
		// Only the first lazy load passes true as the show flag; later visits reload page 0 with
		// false.
		if (firstLoad) {
			firstLoad = false;
			loadItems(0, "", true);
		} else {
			loadItems(0, "", false);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initListView() {
		listView = (XListView) getView().findViewById(R.id.lv_questionlist);
		adapter = new CollocationAdapter(getActivity(), questions,
				R.layout.activity_pushcollocationquestion_item,"processed");
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new CollocationItemClickListener(this));
	}

	private void loadItems(int type, String startId, boolean isShow) {
		Map<String, String> params = new HashMap<String, String>();
		// figure_id is always sent empty. start_id is empty for type 0 and holds the last question
		// id for type 1.
		params.put("figure_id", "");
		params.put("start_id", startId + "");
		params.put("size", pageSize + "");
		params.put("type", type + "");

		request = RequestHelper.postRequest(getActivity(),
				Constant.COLLOCATION_END_LIST, null, isShow, params,
				new CollocationListCallback(this, type));
	}

	@Override
	public void onRefresh() {
		loadItems(0, "", false);
	}

	@Override
	public void onLoadMore() {
		// A full page signals that more may follow. With 20 loaded items and a last question id of
		// 812, the post carries start_id "812" and type "1"; with fewer than 20 only the
		// indicators stop.
		if (loadedItems.size() == pageSize) {
			int id = questions.get(questions.size() - 1).getId();
			loadItems(1, id + "", true);
		} else {
			stopLoading();
		}
	}

	void stopLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

}
