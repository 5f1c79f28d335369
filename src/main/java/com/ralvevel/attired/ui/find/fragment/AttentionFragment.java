/*
 * Shows the current user's attention list in a pull-to-refresh list. The list is requested again
 * on creation, on pull-down, on each onResume unless skipRefresh is set, and on BaseFragment's
 * resume hook. Responses go to AttentionResponseCallback and item taps to
 * AttentionItemClickListener, both given this fragment. attentionList is the list object shared
 * with the adapter.
 */
package com.ralvevel.attired.ui.find.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.c.a.n;
import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.find.AttentionAdapter;
import com.ralvevel.attired.bean.find.FindAttentionList;
import com.ralvevel.attired.common.BaseFragment;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.Prefs;
import com.ralvevel.attired.views.plaview.PAListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttentionFragment extends BaseFragment implements PAListView.PAListViewListener{
	private n<String> request;
	
	PAListView listView;
	
	private boolean skipRefresh;
	
	List<FindAttentionList> attentionList = new ArrayList<FindAttentionList>();
	AttentionAdapter adapter;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_find_listview, container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		listView = (PAListView)getView().findViewById(R.id.paListView);
		adapter = new AttentionAdapter(getActivity(), attentionList, R.layout.item_attention_find);
		listView.setAdapter(adapter);
		// Only pull-to-refresh is turned on, and onLoadMore is empty, so this list has no paging.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);		
		listView.setXListViewListener(this);
		
		// The first load passes isFirst as true, and every later reload passes false.
		fetchAttentionList(true);
		
		listView.setOnItemClickListener(new AttentionItemClickListener(this));
	}
	
	@Override
	public void onRefresh() {
		fetchAttentionList(false);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// A set skipRefresh suppresses exactly one refetch, because it is cleared here and the
		// next onResume fetches again.
		if(!skipRefresh){
			fetchAttentionList(false);
		}else{
			skipRefresh = false;
		}
	}

	@Override
	public void onLoadMore() {

	}
	
	private void fetchAttentionList(boolean isFirst) {
		Map<String, String> map = new HashMap<String, String>();
		// Prefs.loadUserInfo is called before ConnData.user_id is read, so the id put into the
		// request is the one present after that call.
		Prefs.loadUserInfo(getActivity());
		map.put("user_id", ConnData.user_id);
		// Each call replaces request, so onDestroy only reaches the most recent one.
		request = RequestHelper.postRequest(getActivity(), Constant.FIND_ATTENTION_LIST, "attentionList", isFirst, map, new AttentionResponseCallback(this));
	}

	@Override
	protected void resume() {
		super.resume();
		fetchAttentionList(false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (request != null) {
			request.s();
		}
	}
}
