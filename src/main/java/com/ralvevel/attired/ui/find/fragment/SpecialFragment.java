/*
 * Shows the list of specials in a pull-to-refresh list view. onActivityCreated sets up the list
 * and its adapter over specialList, then loads with isFirst true; pulling to refresh loads again
 * with false. SpecialResponseCallback replaces specialList and stops the refresh, and
 * SpecialItemClickListener opens a special's details. The latest request is kept for onDestroy.
 */
package com.ralvevel.attired.ui.find.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.c.a.n;
import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.find.SpecialAdapter;
import com.ralvevel.attired.bean.find.SpecialList;
import com.ralvevel.attired.common.BaseFragment;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.views.plaview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpecialFragment extends BaseFragment implements XListView.XListViewListener {

	XListView listView;
	SpecialAdapter specialAdapter;
	List<SpecialList> specialList = new ArrayList<SpecialList>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_find_special, container,
				false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// initListView runs before the load because the reply callback uses listView and
		// specialAdapter.
		initListView();
		loadSpecialList(true);
	}

	private void initListView() {
		listView = (XListView) getView().findViewById(R.id.listView);
		specialAdapter = new SpecialAdapter(getActivity(), specialList,
				R.layout.item_find_special);
		listView.setAdapter(specialAdapter);
		// Load-more is off, matching the empty onLoadMore.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new SpecialItemClickListener(this));
	}

	/**
	 * Only defers to BaseFragment, so returning to this fragment does not reload the list.
	 */
	@Override
	protected void resume() {
		super.resume();
	}

	/**
	 * Holds the latest request, which is overwritten on each load and checked in onDestroy.
	 */
	private n<String> request;

	private void loadSpecialList(boolean isFirst) {
		HashMap<String, String> map = new HashMap<String, String>();
		// Posts an empty parameter map to FIND_SPECIAL_LIST.
		request = RequestHelper.postRequest(getActivity(),
				Constant.FIND_SPECIAL_LIST, "speicalList", isFirst, map,
				new SpecialResponseCallback(this));
	}

	@Override
	public void onRefresh() {
		loadSpecialList(false);
	}

	@Override
	public void onLoadMore() {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (request != null) {
			request.s();
		}
	}

}
