/*
 * Lists the users followed by the user whose id arrives in the "user_id" extra, in a
 * pull-to-refresh XListView backed by AttentionAdapter over attentionList. Nothing is fetched in
 * onCreate. Instead, onResume calls loadAttentionList(true) each time the screen comes back to the
 * foreground, and a pull-down refresh calls it with false. AttentionCallback handles each reply,
 * and the latest request handle is kept for onDestroy.
 */
package com.ralvevel.attired.ui.us;

import android.content.Intent;
import android.os.Bundle;

import com.c.a.n;
import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.list.AttentionAdapter;
import com.ralvevel.attired.bean.us.AttentionList;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.views.TitleBarView;
import com.ralvevel.attired.views.plaview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttentionActivity extends BaseActivity implements XListView.XListViewListener {
    TitleBarView titleBar;
    XListView listView;
    AttentionAdapter adapter;
    private String userId;
    private n<String> request;

    /**
     * The adapter is given this list by reference, so it is created here, before initListView
     * passes it in.
     */
    List<AttentionList> attentionList = new ArrayList<AttentionList>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);
        Intent intent = getIntent();
        userId = intent.getStringExtra("user_id");
        initListView();
        initTitleBar();
    }

    private void initListView() {
        listView = (XListView) this.findViewById(R.id.listView);
        adapter = new AttentionAdapter(mContext, attentionList, R.layout.item_attention_us);
        // Loading more is switched off, which is why onLoadMore is empty; only pull-to-refresh and
        // onResume trigger a load.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AttentionItemClickListener(this));
    }

    private void initTitleBar() {
        titleBar = (TitleBarView) this.findViewById(R.id.titleBarView);
        titleBar.setLeftBarType(2);
        titleBar.setRightBarType(0);
        // The title starts with a count of zero.
        titleBar.setTitle("关注的(0)");

        titleBar.setOnTitleBarClickListener(new AttentionTitleBarListener(this));
    }

    @Override
    public void onRefresh() {
        loadAttentionList(false);
    }

    @Override
    public void onLoadMore() {
    }

    private void loadAttentionList(boolean b) {
        Map<String, String> param = new HashMap<String, String>();
        // The target user's id goes under the key "id"; if the extra was missing, this value is
        // null.
        param.put("id", userId);
        request = RequestHelper.postRequest(mContext, Constant.PERSONAL_ATTENTION_LIST, "getList", b, param,
                new AttentionCallback(this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != request) {
            request.s();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAttentionList(true);
    }
}
