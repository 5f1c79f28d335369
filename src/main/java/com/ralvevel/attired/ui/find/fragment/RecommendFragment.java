/*
 * Shows recommended collocations in a pull-to-refresh waterfall list. onActivityCreated builds the
 * adapter over collocations, wires the list view and sends the first request. Later loads come
 * from resume, the first onResume and pull-to-refresh. Each load posts the recommend request,
 * whose RecommendResponseCallback replaces collocations and stops the refresh. The latest request
 * is kept so onDestroy can call s() on it.
 */
package com.ralvevel.attired.ui.find.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.c.a.n;
import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.find.CollocationAdapter;
import com.ralvevel.attired.bean.find.CollocationsList;
import com.ralvevel.attired.common.BaseFragment;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.views.plaview.PAListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecommendFragment extends BaseFragment implements PAListView.PAListViewListener {

	CollocationAdapter adapter;

	List<CollocationsList> collocations = new ArrayList<CollocationsList>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater
				.inflate(R.layout.fragment_find_listview, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		pullListView = (PAListView) getView().findViewById(R.id.paListView);

		// The adapter starts on the empty collocations list. The reply callback later repoints the
		// field and passes the new list to notifyDataSetChanged.
		adapter = new CollocationAdapter(getActivity(), collocations,
				R.layout.item_category);

		pullListView.setAdapter(adapter);
		// Load-more stays off, matching the empty onLoadMore, so only pull-to-refresh reloads from
		// the list itself.
		pullListView.setPullLoadEnable(false);
		pullListView.setPullRefreshEnable(true);
		pullListView.setXListViewListener(this);
		// This is the only load that passes true as isFirst; every other call passes false.
		loadList(true);

		pullListView.setOnItemClickListener(new RecommendItemClickListener(this));
	}

	@Override
	protected void resume() {
		super.resume();
		loadList(false);

	}

	/**
	 * True until the first onResume, which then loads the list. Later onResume calls load nothing.
	 */
	private boolean firstResume = true;

	@Override
	public void onResume() {
		super.onResume();
		if (firstResume) {
			firstResume = false;
			loadList(false);
		} else {
			firstResume = false;
		}
	}

	/**
	 * Holds only the most recent request, because each loadList call overwrites it.
	 */
	private n<String> request;

	private void loadList(boolean isFirst) {
		HashMap<String, String> map = new HashMap<String, String>();
		// Posts an empty parameter map to FIND_RECOMMEND_LIST and passes isFirst straight through
		// to RequestHelper.
		request = RequestHelper.postRequest(getActivity(),
				Constant.FIND_RECOMMEND_LIST, "recommendList", isFirst, map,
				new RecommendResponseCallback(this));
	}

	PAListView pullListView;

	@Override
	public void onRefresh() {
		loadList(false);
	}

	@Override
	public void onLoadMore() {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Skipped when no request was stored. Only the latest request is reached here.
		if (request != null) {
			request.s();
		}
	}

}
