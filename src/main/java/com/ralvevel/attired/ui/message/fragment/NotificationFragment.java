/*
 * Shows notice messages (type "5") in a pull-to-refresh XListView and posts list, delete and
 * mark-as-read requests through RequestHelper. Replies go to NoticeLoadCallback,
 * NoticeDeleteCallback and NoticeReadCallback. Delete and mark-as-read identify a row by a plain
 * "id" parameter. onActivityCreated runs initViews before the first load, so the views and adapter
 * exist when the reply comes.
 */
package com.ralvevel.attired.ui.message.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.message.NoticeAdapter;
import com.ralvevel.attired.bean.message.NoticeList;
import com.ralvevel.attired.common.BaseFragment;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.views.plaview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationFragment extends BaseFragment implements XListView.XListViewListener{

	XListView listView;
	/**
	 * Passed to NoticeAdapter in initViews.
	 */
	List<NoticeList> items=new ArrayList<NoticeList>();
    NoticeAdapter adapter;
    /**
     * Keeps only the most recent request, which is the one onDestroy calls s() on.
     */
    private com.c.a.n<String> request;
	
	 @Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
	  return inflater.inflate(R.layout.fragment_message, container, false);
	 }
	@Override
	 public void onActivityCreated(Bundle savedInstanceState) {
	  super.onActivityCreated(savedInstanceState);
	  initViews();
	  loadList(true);
	 }
	 /**
     * 初始化控件
     */
    private void initViews(){
    	listView = (XListView) getView().findViewById(R.id.message_listview);
        adapter = new NoticeAdapter(getActivity(), items);
        listView.setAdapter(adapter);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(new NotificationItemClickListener(this));
    }
    @Override
	protected void resume() {
		super.resume();
		// Each return reloads with false; only the initial load in onActivityCreated passes true.
		loadList(false);
	}
	@Override
	protected void pause() {
		super.pause();
	}
	@Override
	public void onRefresh() {
		loadList(false);
	}
	@Override
	public void onLoadMore() {
		
	}
	/**
	 * There is no Prefs.loadUserInfo call here, so ConnData.user_id is sent as it already stands.
	 */
	private void loadList(boolean isShow){
		Map<String,String> params=new HashMap<String, String>();
		params.put("user_id", ConnData.user_id);
		params.put("type", "5");
		request = RequestHelper.postRequest(getActivity(), Constant.MESSAGE_NOTICE_LIST, "getList", isShow, params, new NoticeLoadCallback(this));
	}
	final void deleteMessage(int id, int position) {
		Map<String, String> params = new HashMap<String, String>();
		// The id is sent as a decimal string, for example 42 becomes "42".
		params.put("id", id + "");
		request = RequestHelper.postRequest(getActivity(),
				Constant.MESSAGE_DELETE_ATTENTION, "deleteMessage", true,
				params, new NoticeDeleteCallback(this,position));
	}
	final void markAsRead(int id, int position) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", id + "");
		// Passes false to postRequest, where deleteMessage passes true.
		request = RequestHelper.postRequest(getActivity(),
				Constant.ISREAD_BYID, "setReader", false, params,new NoticeReadCallback(this,position));
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (request!=null) {
			request.s();
		}
	}
}
