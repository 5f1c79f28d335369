/*
 * Lists the outfit pairings a user has liked, for the user whose id arrives in the "user_id"
 * extra, in a pull-to-refresh PAListView. When that id equals ConnData.user_id, a select button
 * appears. It toggles editMode and swaps in an adapter built for the new mode. In edit mode, the
 * delete bar gathers the selected items' ids into one comma-separated string for deleteLikes. A
 * load happens in onCreate and on each pull-down refresh, both answered by LikeCallback, and
 * deletion is answered by LikeDeleteCallback. Only the latest request is held for onDestroy.
 */
package com.ralvevel.attired.ui.us;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.c.a.n;
import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.list.PersonalCollocationAdapter;
import com.ralvevel.attired.bean.us.PersonalCollocationsList;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.Prefs;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.plaview.PAListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LikeActivity extends BaseActivity implements View.OnClickListener, PAListView.PAListViewListener {
    private ImageView backButton;
    private TextView rightButton;
    private RelativeLayout deleteLayout;
    PAListView listView;
    PersonalCollocationAdapter adapter;
    List<PersonalCollocationsList> likeList = new ArrayList<PersonalCollocationsList>();

    private n<String> request;
    private String userId;
    /**
     * False is the normal view; true shows the delete bar and builds the adapter in edit mode. The
     * right button flips it, and a refresh resets it to false.
     */
    boolean editMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like);

        Intent intent = getIntent();
        // The extra must be present, because initViews calls equals on it and would throw a
        // NullPointerException if it were null.
        userId = intent.getStringExtra("user_id");
        initViews();
        loadLikeList(true);
    }

    private void initViews() {
        backButton = (ImageView) this.findViewById(R.id.back);
        deleteLayout = (RelativeLayout) this.findViewById(R.id.btn_delete);
        rightButton = (TextView) this.findViewById(R.id.btn_right);
        listView = (PAListView) this.findViewById(R.id.paListView);

        // Only the owner of the list sees the select button. INVISIBLE hides the button while
        // keeping its space in the layout.
        if (userId.equals(ConnData.user_id)) {
            rightButton.setVisibility(View.VISIBLE);
        } else {
            rightButton.setVisibility(View.INVISIBLE);
        }

        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);

        backButton.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        listView.setOnItemClickListener(new LikeItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back:
            ActivityJump.Back(mContext);
            break;
        case R.id.btn_right:
            if (editMode) {
                // Leaving edit mode clears every item's selection flag, so a later edit session
                // starts with nothing selected.
                for (PersonalCollocationsList obj : likeList) {
                    obj.setSelector(false);
                }
                deleteLayout.setVisibility(View.GONE);
                rightButton.setText("选择");
                rightButton.setBackgroundResource(R.drawable.btn_round_green);
            } else {
                deleteLayout.setVisibility(View.VISIBLE);
                rightButton.setText("取消");
                rightButton.setBackgroundResource(R.drawable.btn_round_orange);
            }
            editMode = !editMode;
            // A new adapter is built on each toggle because the edit flag is a constructor
            // argument; each new adapter wraps the same likeList.
            adapter = new PersonalCollocationAdapter(mContext, likeList, R.layout.item_personal_like, editMode);
            listView.setAdapter(adapter);
            break;
        case R.id.btn_delete:
            // Starts as null. The first selected item starts the string, and each later one adds a
            // comma and its id, so selected ids 3, 8 and 12 give "3,8,12".
            String idList = null;
            for (int i = 0; i < likeList.size(); i++) {
                if (likeList.get(i).isSelector()) {
                    if (StringUtils.isEmpty(idList)) {
                        idList = likeList.get(i).getId() + "";
                    } else {
                        idList += "," + likeList.get(i).getId();
                    }
                }
            }

            if (!StringUtils.isEmpty(idList)) {
                deleteLikes(idList);
            } else {
                // With nothing selected, no request is sent, and a short toast asks the user to
                // choose photos to delete.
                Toast.makeText(mContext, "请选择要删除的照片", Toast.LENGTH_SHORT).show();
            }
            break;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh puts the button and delete bar back into the normal view state before
        // reloading.
        editMode = false;
        deleteLayout.setVisibility(View.GONE);
        rightButton.setText("选择");
        rightButton.setBackgroundResource(R.drawable.btn_round_green);
        loadLikeList(false);
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * 获取我喜欢过列表
     */
    void loadLikeList(boolean b) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("id", userId);
        request = RequestHelper.postRequest(mContext, Constant.PERSONAL_TO_BELIKE_LIST, "getList", b, param,
                new LikeCallback(this));
    }

    /**
     * 删除我喜欢过的搭配
     * 
     * @param ids
     */
    private void deleteLikes(String ids) {
        // The owner id is reloaded through Prefs.loadUserInfo and sent as "user_id", with the
        // comma-separated ids sent as "idList".
        Prefs.loadUserInfo(mContext);
        Map<String, String> param = new HashMap<String, String>();
        param.put("user_id", ConnData.user_id);
        param.put("idList", ids);
        request = RequestHelper.postRequest(mContext, Constant.PERSONAL_DELETE_BELIKE, "DELETE", true, param,
                new LikeDeleteCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != request) {
            request.s();
        }
    }
}
