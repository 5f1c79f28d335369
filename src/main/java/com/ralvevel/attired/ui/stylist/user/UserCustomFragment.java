/*
 * Shows the current user's questions (ConnData.user_id) as a paged list with pull-to-refresh and
 * load-more, and can close a single question. lazyLoad, onRefresh and reload ask for the first
 * page, with start_id 0 and type 0. onLoadMore asks for the page after the last shown item, with
 * type 1, and only when loadedQuestions held a full page. Each path sets listType before calling
 * loadQuestions, because loadQuestions reads it into the request.
 */
package com.ralvevel.attired.ui.stylist.user;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.stylist.QuestionAdapter;
import com.ralvevel.attired.bean.stylist.QuestionList;
import com.ralvevel.attired.common.BaseFragment;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.views.plaview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserCustomFragment extends BaseFragment implements XListView.XListViewListener {

	XListView listView;
	QuestionAdapter adapter;
	private com.c.a.n<String> request;
	private com.c.a.n<String> closeRequest;

	com.ralvevel.attired.views.TextView contentText;

	List<QuestionList> questions = new ArrayList<QuestionList>();
	List<QuestionList> loadedQuestions = new ArrayList<QuestionList>();
	/**
	 * Sent as the page size, and also the count that onLoadMore uses to decide that another page
	 * may exist.
	 */
	private int pageSize = 20;

	/**
	 * 0 asks for the first page and 1 for a following page. It is sent as the "type" parameter.
	 */
	int listType = 0;

	Dialog loadingDialog;
	/**
	 * Only the first lazyLoad passes true as the isload flag to postRequest. Later visits pass
	 * false.
	 */
	private boolean firstLoad = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_custom, container, false);

		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		initViews();
	}

	@Override
	protected void lazyLoad() {
		super.lazyLoad();
		listType = 0;
		if (firstLoad) {
			firstLoad = false;
			loadQuestions(0, true);
		} else {
			loadQuestions(0, false);
		}
	}

	private void initViews() {
		// getView() is non-null here because onCreateView has already returned the inflated
		// layout.
		listView = (XListView) getView().findViewById(R.id.custom_listView);
		adapter = new QuestionAdapter(getActivity(), questions, R.layout.item_custom);

		contentText = (com.ralvevel.attired.views.TextView) getView().findViewById(R.id.tv_content);
		contentText.setText("搭配师正在努力为你搜寻宝贝，请耐心等待哦！");

		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new QuestionItemClickListener(this));
	}

	@Override
	public void onRefresh() {
		listType = 0;
		this.loadQuestions(0, false);
	}

	@Override
	public void onLoadMore() {
		// Example: if the last fetch gave 20 items, the next request starts from the id of the
		// last question shown. If it gave 12, the list is taken as ended and only the indicators
		// stop.
		if (loadedQuestions.size() == pageSize) {
			listType = 1;
			long startId = questions.get(questions.size() - 1).getId();
			this.loadQuestions(startId, false);
		} else {
			stopRefreshing();
		}
	}

	final void stopRefreshing() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	private void loadQuestions(long startId, boolean isload) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("user_id", ConnData.user_id);
		map.put("start_id", startId + "");
		map.put("size", pageSize + "");
		map.put("type", listType + "");
		request = RequestHelper.postRequest(getActivity(), Constant.GET_QUESTION_LIST, "questionList", isload, map,
				new QuestionListCallback(this));
	}

	/**
	 * Like a refresh, but passes true as the isload flag.
	 */
	public void reload() {
		listType = 0;
		this.loadQuestions(0, true);
	}

	void closeQuestion(long id, final int position) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", id + "");
		// position is handed to the callback. The close request is kept apart from the list
		// request, so onDestroy cancels both.
		closeRequest = RequestHelper.postRequest(getActivity(), Constant.CLOSE_QUESTION, "closeQuestion", true, map,
				new MarkSolvedCallback(this, position));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (request != null) request.s();
		if (closeRequest != null) closeRequest.s();
	}

}
