/*
 * Shows liked-item messages (type "3") in a pull-to-refresh XListView and posts list, delete and
 * mark-as-read requests through RequestHelper. Each reply goes to a callback that writes back into
 * `items` and the adapter. The list callback replaces `items` with the reply's list and pushes it
 * to the adapter with updateData. Delete and mark-as-read identify a row by collocation_id, and
 * all three requests send type "3".
 */
package com.ralvevel.attired.ui.message.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.message.CommentAdapter;
import com.ralvevel.attired.bean.message.CommentsList;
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

public class LikeFragment extends BaseFragment implements XListView.XListViewListener {

	XListView listView;
	/**
	 * Replaced, not refilled, by each successful list reply, so a reference held across a reload
	 * points at the old list.
	 */
	List<CommentsList> items=new ArrayList<CommentsList>();
    CommentAdapter adapter;
    /**
     * Holds only the latest request; earlier ones are no longer reachable here.
     */
    private com.c.a.n<String> request;
	 @Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
	  return inflater.inflate(R.layout.fragment_message, container, false);
	 }
	@Override
	 public void onActivityCreated(Bundle savedInstanceState) {
	  super.onActivityCreated(savedInstanceState);
	  // initViews must run first, because the list callback uses adapter and listView.
	  initViews();
	  loadList(true);
	 }
	 /**
     * 初始化控件
     */
    private void initViews(){
    	listView = (XListView) getView().findViewById(R.id.message_listview);
        // "3" matches the type this fragment sends with its requests.
        adapter = new CommentAdapter(getActivity(), items,"3");
        listView.setAdapter(adapter);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(new LikeItemClickListener(this));
    }
    @Override
	protected void resume() {
		super.resume();
		// Returning to the fragment reloads with false, where the first load passes true.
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
		Prefs.loadUserInfo(getActivity());
		Map<String,String> params=new HashMap<String, String>();
		params.put("user_id", ConnData.user_id);
		params.put("type", "3");
		request = RequestHelper.postRequest(getActivity(), Constant.MESSAGE_COMMENT_LIST, "getList", isShow, params, new LikeResponseCallback(this));
	}
	final void deleteMessage(int id, int position) {
		Map<String, String> params = new HashMap<String, String>();
		// The key is the same collocation_id that LikeDeleteListener reads from the row.
		params.put("collocation_id", id + "");
		params.put("type", "3");
		request = RequestHelper.postRequest(getActivity(),
				Constant.MESSAGE_DELETE_COMMENT, "deleteMessage", true, params,
				new LikeDeleteCallback(this,position));
	}
	final void markAsRead(int id, int position) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("collocation_id", id + "");
		params.put("type", "3");
		request = RequestHelper.postRequest(getActivity(),
				Constant.ISREAD_BYCOLID, "setReader", false, params,
				new LikeReadCallback(this, position));
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (request!=null) {
			request.s();
		}
	}
}
