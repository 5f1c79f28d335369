/*
 * Shows followed-user messages (type "4") in a pull-to-refresh XListView and posts list, delete
 * and mark-as-read requests through RequestHelper. Each reply goes to a callback that edits
 * `items` and the adapter directly, so initViews must have run before any reply arrives. The
 * adapter is built over the same `items` object that the list callback clears and refills. Only
 * the latest request handle is kept in `request`.
 */
package com.ralvevel.attired.ui.message.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.message.AttentionAdapter;
import com.ralvevel.attired.bean.message.MessageAttentionList;
import com.ralvevel.attired.common.BaseFragment;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.Prefs;
import com.ralvevel.attired.views.plaview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttentionFragment extends BaseFragment implements XListView.XListViewListener {

	XListView listView;
	/**
	 * Shared with the adapter and every callback; list replies refill this same object instead of
	 * replacing it.
	 */
	List<MessageAttentionList> items=new ArrayList<MessageAttentionList>();
    AttentionAdapter adapter;
    /**
     * Overwritten by every load, delete and mark-as-read, so only the last request is reachable
     * from onDestroy.
     */
    private com.c.a.n<String> request;
	 @Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
	  return inflater.inflate(R.layout.fragment_message, container, false);
	 }
	@Override
	 public void onActivityCreated(Bundle savedInstanceState) {
	  super.onActivityCreated(savedInstanceState);
	  // Views and adapter come first, because the list reply writes into adapter and listView.
	  initViews();
	  loadList(true);
	 }
	 /**
     * 初始化控件
     */
    private void initViews(){
    	listView = (XListView) getView().findViewById(R.id.message_listview);
        adapter = new AttentionAdapter(getActivity(), items);
        listView.setAdapter(adapter);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(new AttentionItemClickListener(this));
    }
    @Override
	protected void resume() {
		super.resume();
		// Each return to the fragment reloads the list; the first load in onActivityCreated passes
		// true, and these later loads pass false.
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
	private void loadList(boolean isShow){
		// Called before ConnData.user_id is read into the request parameters.
		Prefs.loadUserInfo(getActivity());
		Map<String,String> params=new HashMap<String, String>();
		params.put("user_id", ConnData.user_id);
		params.put("type", "4");
		request = RequestHelper.postRequest(getActivity(), Constant.MESSAGE_ATTENTION_LIST, "getList", isShow, params, new AttentionResponseCallback(this));
	}
	final void deleteMessage(int id, int position) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", id + "");
		request = RequestHelper.postRequest(getActivity(),
				Constant.MESSAGE_DELETE_ATTENTION, "delete", true, params,
				new AttentionDeleteCallback(this,position));
	}
	final void markAsRead(int id, int position) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", id + "");
		request = RequestHelper.postRequest(getActivity(),
				Constant.ISREAD_BYID, "setReader", false, params,
				new AttentionReadCallback(this,position));
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (request!=null) {
			request.s();
		}
	}
	
}
