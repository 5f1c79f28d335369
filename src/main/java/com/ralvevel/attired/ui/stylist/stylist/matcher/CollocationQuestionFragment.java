/*
 * Shows a pull-to-refresh list of collocation questions and loads pages of them by POST through
 * RequestHelper. Each response goes to a QuestionResponseCallback built with this fragment and the
 * request type. The list is set up in onActivityCreated. The first lazyLoad fetches from the start
 * with a progress bar, and later ones do so silently. Refresh sends type 0 with an empty start id,
 * while load-more sends type 1 starting after the last shown entry, and only when the last page
 * was full.
 */
package com.ralvevel.attired.ui.stylist.stylist.matcher;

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
import com.ralvevel.attired.util.Prefs;
import com.ralvevel.attired.views.plaview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搭配提问
 * 
 */
public class CollocationQuestionFragment extends BaseFragment implements XListView.XListViewListener {
    /**
     * Backing list handed to the adapter; the id of its last entry is the start_id for load-more.
     */
    List<CollocationQuestionItem> items = new ArrayList<CollocationQuestionItem>();
    XListView  listView;

    CollocationAdapter                 adapter;
    List<CollocationQuestionItem>      loadedItems = new ArrayList<CollocationQuestionItem>();
    private n<String>  request;
    private int                        pageSize    = 20;
    private boolean                    isFirstLoad = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_pushcollocationquestion, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() only returns the layout once onCreateView has returned, so list setup runs
        // here rather than in onCreateView.
        initListView();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Only the first lazyLoad shows the progress bar; every later one reloads from the start
        // without it.
        if (isFirstLoad) {
            isFirstLoad = false;
            loadData(0, "", true);
        } else {
            loadData(0, "", false);
        }
    }

    @Override
    protected void resume() {
        super.resume();
    }

    private void initListView() {
        listView = (XListView) getView().findViewById(R.id.lv_questionlist);
        adapter = new CollocationAdapter(getActivity(), items, R.layout.activity_pushcollocationquestion_item,"question");
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);

        listView.setOnItemClickListener(new QuestionItemClickListener(this));
    }

    /**
     * 
     * 加载提问列表
     * 
     * @param type
     *            0刷新 1加载更多
     * @param startId
     *            请求起始位置
     */
    private void loadData(final int type, String startId, boolean showProgressBar) {
        Map<String, String> params = new HashMap<String, String>();
        Prefs.loadUserInfo(getActivity());
        params.put("start_id", "" + startId);
        params.put("size", "" + pageSize);
        params.put("type", type + "");
        // Each call replaces the request held in the field, and the callback receives type along
        // with this fragment.
        request = RequestHelper.postRequest(getActivity(), Constant.COLLOCATION_LIST, null, showProgressBar, params,
                new QuestionResponseCallback(this, type));
    }

    @Override
    public void onRefresh() {
        loadData(0, "", false);
    }

    @Override
    public void onLoadMore() {
        // Example with pageSize 20: a last batch of 20 entries sends type 1 with the id of the
        // final item in items as start_id, while a batch of 19 means there are no more pages, so
        // the spinners are just stopped.
        if (loadedItems.size() == pageSize) {
            loadData(1, items.get(items.size() - 1).getId() + "", false);
        } else {
            stopLoading();
        }
    }

    final void stopLoading() {
        // Stops both indicators, so one call ends whichever gesture was in progress.
        listView.stopRefresh();
        listView.stopLoadMore();
    }

}
