/*
 * Shows the fans of the user whose id comes in the "user_id" extra, in a plain ListView backed by
 * FansAdapter over fansList. The list is fetched once, at the end of adapter setup in onCreate,
 * from Constant.ATTENTION_LIST, with FansCallback handling the reply. There is no pull-to-refresh
 * and no reload on resume. Item taps go to FansItemClickListener, and onDestroy passes the stored
 * request handle to s().
 */
package com.ralvevel.attired.ui.us;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.c.a.n;
import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.list.FansAdapter;
import com.ralvevel.attired.bean.us.FansList;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.views.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FansActivity extends BaseActivity {

    private ListView listView;
    private TitleBarView titleBar;
    private n<String> request;
    FansAdapter adapter;
    List<FansList> fansList = new ArrayList<FansList>();
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
        Intent intent = getIntent();
        userId = intent.getStringExtra("user_id");
        initTitleBar();
        initListView();
    }

    private void initListView() {
        listView = (ListView) this.findViewById(R.id.listView);
        adapter = new FansAdapter(mContext, fansList, R.layout.item_attention_of_us);
        listView.setAdapter(adapter);
        // The request is issued only after setAdapter, so both the adapter and fansList are
        // already set when it is sent.
        loadFansList();

        listView.setOnItemClickListener(new FansItemClickListener(this));
    }

    private void initTitleBar() {
        titleBar = (TitleBarView) this.findViewById(R.id.titleBarView);
        titleBar.setLeftBarType(2);
        titleBar.setRightBarType(0);
        titleBar.setTitle("粉丝");

        titleBar.setOnTitleBarClickListener(new FansTitleBarListener(this));
    }

    /**
     * 获取粉丝列表
     */
    private void loadFansList() {
        Map<String, String> param = new HashMap<String, String>();
        // Here the id is sent under the key "user_id", unlike the followed-users list, which uses
        // "id".
        param.put("user_id", userId);
        request = RequestHelper.postRequest(mContext, Constant.ATTENTION_LIST, "getList", true, param,
                new FansCallback(this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != request) {
            request.s();
        }
    }


}
