/*
 * Shows the signed-in user's income: a title bar reading 我的收入 (My income), a money text view, and
 * a ListView of incomeList through IncomeAdapter. onCreate builds the title bar and views, then
 * posts one request to Constant.PERSONAL_INCOME keyed by ConnData.user_id, with IncomeCallback
 * handling the reply. There is no refresh and no reload on resume. onDestroy passes the stored
 * request handle to s().
 */
package com.ralvevel.attired.ui.us;

import android.os.Bundle;
import android.widget.ListView;

import com.c.a.n;
import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.list.IncomeAdapter;
import com.ralvevel.attired.bean.us.IncomeList;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.Prefs;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncomeActivity extends BaseActivity {

    private ListView listView;
    IncomeAdapter adapter;
    TextView moneyText;
    private n<String> request;

    List<IncomeList> incomeList = new ArrayList<IncomeList>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income);
        initTitleBar();
        initViews();
        // The request is issued last, after initViews has created the adapter and found moneyText.
        loadIncome();
    }

    private void initTitleBar() {
        TitleBarView titleBar = (TitleBarView) this.findViewById(R.id.titleBarView);
        titleBar.setLeftBarType(2);
        titleBar.setRightBarType(0);
        titleBar.setTitle("我的收入");

        titleBar.setOnTitleBarClickListener(new IncomeTitleBarListener(this));

    }

    private void initViews() {
        moneyText = (TextView) this.findViewById(R.id.tv_money);
        listView = (ListView) this.findViewById(R.id.listView);
        adapter = new IncomeAdapter(mContext,incomeList,R.layout.item_income);
        listView.setAdapter(adapter);
    }

    private void loadIncome() {
        // Prefs.loadUserInfo runs before ConnData.user_id is read for the "user_id" parameter.
        Prefs.loadUserInfo(mContext);
        Map<String, String> param = new HashMap<String, String>();
        param.put("user_id", ConnData.user_id);
        request = RequestHelper.postRequest(mContext, Constant.PERSONAL_INCOME, "getList", true, param,
                new IncomeCallback(this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != request) {
            request.s();
        }
    }
}
