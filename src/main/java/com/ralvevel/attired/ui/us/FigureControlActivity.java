/*
 * Manages the signed-in user's stored body-figure entries. A ListView with a hint footer shows
 * figureList through FigureSwipeAdapter, the add button opens FinishBodyDataActivity in
 * "addFigure" mode, and the back button leaves. The list is fetched in onResume, so it reloads
 * after returning from the add screen. deleteFigure posts a deletion for one entry and hands its
 * list position to FigureDeleteCallback. Both kinds of request share the single request field,
 * which onDestroy passes to s().
 */
package com.ralvevel.attired.ui.us;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.c.a.n;
import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.list.FigureSwipeAdapter;
import com.ralvevel.attired.bean.find.FigureList;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.ui.us.figure.FinishBodyDataActivity;
import com.ralvevel.attired.util.Prefs;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FigureControlActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private ImageView addButton;
    private ListView listView;
    private TextView hintText;
    FigureSwipeAdapter adapter;
    private n<String> request;

    List<FigureList> figureList = new ArrayList<FigureList>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_figurecontrol);
        // initViews must run before the intent check, because it is what assigns hintText.
        initViews();
        Intent intent = getIntent();
        if (intent != null) {
            String id = intent.getStringExtra("id");
            // Only the exact id "15" swaps in the family hint text; any other id, or no id, keeps
            // the footer's default text.
            if (!StringUtils.isEmpty(id) && "15".equals(id)) {
                hintText.setText("*添加家人身材数据，为心爱的家人挑一件吧！");
            }
        }
    }

    private void initViews() {

        backButton = (ImageView) this.findViewById(R.id.back);
        addButton = (ImageView) this.findViewById(R.id.btn_add);
        listView = (ListView) this.findViewById(R.id.listView);

        // The footer is inflated with a null parent, so it is a standalone view that is then
        // handed to addFooterView.
        View footView = LayoutInflater.from(mContext).inflate(R.layout.item_figurecontrol_foot, null);
        hintText = (TextView) footView.findViewById(R.id.tv_hint);
        // The footer is added before setAdapter, because on older Android versions ListView throws
        // if a footer is added after an adapter is set.
        listView.addFooterView(footView);
        adapter = new FigureSwipeAdapter(mContext, figureList);
        listView.setAdapter(adapter);

        backButton.setOnClickListener(this);
        addButton.setOnClickListener(this);

        listView.setOnItemClickListener(new FigureItemClickListener(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back:
            ActivityJump.Back(mContext);
            break;
        case R.id.btn_add:
            // ConnData.comPhotoPath is reset to null before the add screen opens, so a path stored
            // earlier is not carried into it.
            ConnData.comPhotoPath = null;
            Bundle bundle = new Bundle();
            bundle.putString("key", "addFigure");
            ActivityJump.BundleJump(mContext, FinishBodyDataActivity.class, bundle);
            break;
        default:
            break;
        }
    }

    /**
     * 获取身材管理列表
     */
    private void loadFigureList() {
        // Prefs.loadUserInfo runs first, so ConnData.user_id is read only after it.
        Prefs.loadUserInfo(mContext);
        Map<String, String> param = new HashMap<String, String>();
        param.put("user_id", ConnData.user_id);
        request = RequestHelper.postRequest(mContext, Constant.FIND_FIGURELIST, "getList", true, param,
                new FigureListCallback(this));
    }

    /**
     * 删除身材数据
     * @param figureId
     */
    final void deleteFigure(int figureId, final int position) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("id", figureId + "");
        // This replaces the stored request, so onDestroy only reaches the most recent of the list
        // and delete requests.
        request = RequestHelper.postRequest(mContext, Constant.DELETE_FIGURE, "deleteFigure", true, param,
                new FigureDeleteCallback(this, position));
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadFigureList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != request) {
            request.s();
        }
    }

}
