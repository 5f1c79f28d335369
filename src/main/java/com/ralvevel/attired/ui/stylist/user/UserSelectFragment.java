/*
 * Shows the paged recommendation list: requests go out through loadList with SelectListCallback,
 * which fills pageItems and selectItems and then stops the list indicators. Refresh, reloadList
 * and lazyLoad request type 0 with an empty start_id, which replaces the list. Load-more requests
 * type 1 starting from the last shown id, which appends to it.
 */
package com.ralvevel.attired.ui.stylist.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.stylist.SelectAdapter;
import com.ralvevel.attired.bean.stylist.SelectList;
import com.ralvevel.attired.common.BaseFragment;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.views.plaview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserSelectFragment extends BaseFragment implements
		XListView.XListViewListener
{

	XListView listView;
	SelectAdapter adapter;
	List<SelectList> selectItems = new ArrayList<SelectList>();
	List<SelectList> pageItems = new ArrayList<SelectList>();
	/**
	 * The first lazyLoad passes startLoading=true to the request; later ones pass false.
	 */
	private boolean firstLoad = true;
	/**
	 * pageSize 20 matches the onLoadMore check, which takes a full page of 20 as the sign that
	 * more may exist.
	 */
	private int startIndex = 0, pageSize = 20;
	private com.c.a.n<String> pendingRequest;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_select, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		initListView();
	}

	private void initListView()
	{
		listView = (XListView) getView().findViewById(R.id.select_listView);
		adapter = new SelectAdapter(getActivity(), selectItems,
				R.layout.item_select);
		listView.setAdapter(adapter);

		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);

		listView.setXListViewListener(this);

		listView.setOnItemClickListener(new SelectItemClickListener(this));
	}

	@Override
	public void onRefresh()
	{
		loadList(0, "", false);
	}

	@Override
	public void onLoadMore()
	{
		// A short page, such as 12 items, means there is nothing more, so only the indicators are
		// stopped; a page of exactly 20 requests type 1 from the last selectItems id.
		if (pageItems.size() == 20)
		{
			loadList(1, selectItems.get(selectItems.size() - 1).getId() + "", false);
		}
		else
		{
			stopLoading();
		}
	}

	final void stopLoading()
	{
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	public void reloadList()
	{

		loadList(0, "", true);
	}

	@Override
	protected void lazyLoad()
	{
		super.lazyLoad();
		if (firstLoad)
		{
			firstLoad = false;
			loadList(0, "", true);
		}
		else
		{
			loadList(0, "", false);
		}
	}

	public void loadList(int type, String start_id, boolean startLoading)
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put("figure_id", "");
		// start_id is empty for type 0 and is the last item's id for type 1.
		params.put("start_id", start_id + "");
		params.put("size", pageSize + "");
		params.put("type", type + "");
		pendingRequest = RequestHelper.postRequest(getActivity(),
				Constant.GET_RECOMMEND_LIST, "getList",
				startLoading, params, new SelectListCallback(this, type));

	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (pendingRequest != null)
		{
			pendingRequest.s();
		}
	}
}
