package com.ralvevel.attired.ui.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.c.a.n;
import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.ActionItemAdapter;
import com.ralvevel.attired.adapter.list2.CollocationAdapter;
import com.ralvevel.attired.adapter.list2.MenuAdapter;
import com.ralvevel.attired.bean.adapter.CollocationsList;
import com.ralvevel.attired.bean.adapter.MenuResponse;
import com.ralvevel.attired.bean.find.ActionItem;
import com.ralvevel.attired.bean.find.FigureList;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseFragment;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.ui.us.figure.FinishBodyDataActivity;
import com.ralvevel.attired.util.DensityUtils;
import com.ralvevel.attired.util.ListPopupWindow;
import com.ralvevel.attired.util.Prefs;
import com.ralvevel.attired.views.MenuView;
import com.ralvevel.attired.views.RoundAngleImageView;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.plaview.XListViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home list of collocations. It has a header with the current figure's data, three drop-down
 * menus, pull-to-refresh and a count-up animation on refresh.
 */
public class AdapterHomeFragment extends BaseFragment implements View.OnClickListener,
        XListViewAdapter.XListViewListener {
    private LinearLayout menuHeader1, menuHeader2, menuHeader3;
    private ImageView menuIcon1, menuIcon2, ivMenuHeader3, menuButton, headerLine;
    private LinearLayout menuLayout, headerLayout;
    MenuView<MenuResponse> menuView;
    private MenuAdapter leftMenuAdapter, rightMenuAdapter;
    private ActionItemAdapter actionAdapter;
    XListViewAdapter listView;
    LinearLayout btnMoveToTop;
    List<CollocationsList> collocations = new ArrayList<CollocationsList>();
    CollocationAdapter collocationsAdapter;
    private n<String> requestCall;
    private RefreshReceiver refreshReceiver;
    ListPopupWindow actionPopup;

    RoundAngleImageView userPhoto;
    TextView nameText, typeText, heightText, weightText, ageText;

    /**
     * 0 means no menu is open; 1, 2 and 3 name the header whose menu is open. Tapping that header
     * again closes the menu.
     */
    int menuState = 0;
    List<MenuResponse> timeMenuItems = new ArrayList<MenuResponse>();
    List<MenuResponse> classifyMenuItems = new ArrayList<MenuResponse>();
    List<MenuResponse> siftMenuItems = new ArrayList<MenuResponse>();
    List<MenuResponse> rightMenuItems = new ArrayList<MenuResponse>();
    /**
     * rightIndex is -1 when no right-hand entry is chosen. It is reapplied only when it fits the
     * rebuilt right list.
     */
    int classifyIndex = 0, rightIndex = -1;
    /**
     * Only true during a pull-down refresh. This makes AdapterListCallback run the count animation
     * instead of stopping the refresh at once.
     */
    boolean refreshing = false;
    List<ActionItem> actionItems = new ArrayList<ActionItem>();
    List<FigureList> figureList = new ArrayList<FigureList>();
    /**
     * loadedCount climbs from 0 to the item count during the animation. loadDelay is the pause in
     * milliseconds between steps.
     */
    int figureId, loadedCount = 0, loadDelay = 0;
    /**
     * Created with the fragment, so the handler is bound to that thread's looper. CountRunnable's
     * background thread posts list updates through it.
     */
    Handler countHandler = new CountHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_adapter, container, false);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Header views and the list must exist before loadAdaptation, because its callbacks write
        // into them.
        initHeaderViews();
        registerRefreshReceiver();
        // The first load never animates; its callback just stops the refresh.
        refreshing = false;
        loadAdaptation(true);
        initViews();
    }

    private void initViews() {
        menuView = (MenuView<MenuResponse>) getView().findViewById(R.id.menuView);
        menuView.setVisibility(View.GONE);
        menuHeader1 = (LinearLayout) getView().findViewById(R.id.item_menu_header_1);
        menuHeader2 = (LinearLayout) getView().findViewById(R.id.item_menu_header_2);
        menuHeader3 = (LinearLayout) getView().findViewById(R.id.item_menu_header_3);
        menuIcon1 = (ImageView) getView().findViewById(R.id.iv_menu_header_1);
        menuIcon2 = (ImageView) getView().findViewById(R.id.iv_menu_header_2);
        ivMenuHeader3 = (ImageView) getView().findViewById(R.id.iv_menu_header_3);
        menuHeader1.setOnClickListener(this);
        menuHeader2.setOnClickListener(this);
        menuHeader3.setOnClickListener(this);
        initMenuData();
        leftMenuAdapter = new MenuAdapter(getActivity(), timeMenuItems, R.layout.adapter_menu_item,
                1, false);
        rightMenuAdapter = new MenuAdapter(getActivity(), rightMenuItems,
                R.layout.adapter_menu_item, 2, true);
        menuView.setRightListViewType(1);
        menuView.setLeftAdapter(leftMenuAdapter);
        menuView.setRightAdapter(rightMenuAdapter);
        menuView.setItemClickListener(new MenuClickListener(this));
    }

    final void clearSelectors() {
        for (int i = 0; i < timeMenuItems.size(); i++) {
            timeMenuItems.get(i).setSelector(false);
        }
        for (int i = 0; i < classifyMenuItems.size(); i++) {
            classifyMenuItems.get(i).setSelector(false);
        }
        for (int i = 0; i < siftMenuItems.size(); i++) {
            siftMenuItems.get(i).setSelector(false);
        }
    }

    private void initMenuData() {
        String[] timeList = getResources().getStringArray(R.array.menu_time_list);
        timeMenuItems.clear();
        for (int i = 0; i < timeList.length; i++) {
            timeMenuItems.add(new MenuResponse(false, timeList[i]));
        }
        // Preselects the first time entry, so menu_time_list must not be empty.
        timeMenuItems.get(0).setSelector(true);

        String[] classityList = getResources().getStringArray(R.array.menu_classity_list);
        classifyMenuItems.clear();
        for (int i = 0; i < classityList.length; i++) {
            classifyMenuItems.add(new MenuResponse(false, classityList[i]));
        }

        String[] siftList = getResources().getStringArray(R.array.menu_sift_list);
        siftMenuItems.clear();
        for (int i = 0; i < siftList.length; i++) {
            siftMenuItems.add(new MenuResponse(false, siftList[i]));
        }

        rightMenuItems.clear();
        // Starts the right list with 15 "111" entries, the same count onLeftItemClick builds for
        // classifyIndex 0.
        for (int i = 0; i < 15; i++) {
            rightMenuItems.add(new MenuResponse(false, "111"));
        }
    }

    /**
     * Resetting menuState makes the next header tap open a menu instead of toggling it closed.
     */
    final void hideMenu() {
        menuView.setVisibility(View.GONE);
        menuState = 0;
        showMenuHeaders();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void resume() {
        super.resume();
    }

    private void initHeaderViews() {
        menuLayout = (LinearLayout) getView().findViewById(R.id.menu_layout);
        menuLayout.setVisibility(View.GONE);
        headerLayout = (LinearLayout) getView().findViewById(R.id.ll_header);
        userPhoto = (RoundAngleImageView) getView().findViewById(R.id.iv_photo);
        nameText = (TextView) getView().findViewById(R.id.tv_name);
        typeText = (TextView) getView().findViewById(R.id.tv_tixing);
        heightText = (TextView) getView().findViewById(R.id.tv_height);
        weightText = (TextView) getView().findViewById(R.id.tv_weight);
        ageText = (TextView) getView().findViewById(R.id.tv_age);
        menuButton = (ImageView) getView().findViewById(R.id.btn_menu);
        headerLine = (ImageView) getView().findViewById(R.id.iv_header_line);
        btnMoveToTop = (LinearLayout) getView().findViewById(R.id.btn_moveToTop);
        collocationsAdapter = new CollocationAdapter(getActivity(), collocations,
                R.layout.item_adapter);
        listView = (XListViewAdapter) getView().findViewById(R.id.listview);
        listView.setAdapter(collocationsAdapter);
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(false);// 上拉加载
        listView.setPullRefreshEnable(true);// 下拉刷新
        listView.setOnItemClickListener(new CollocationsItemClickListener(this));
        menuButton.setOnClickListener(this);
        btnMoveToTop.setOnClickListener(this);
        userPhoto.setOnClickListener(this);
        headerLayout.setOnClickListener(this);
        listView.setOnScrollListener(new ListScrollListener(this));
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        loadAdaptation(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshReceiver != null) {
            getActivity().unregisterReceiver(refreshReceiver);
        }
        if (null != requestCall) {
            requestCall.s();
        }
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * On success its callback chains loadAdaptation70 with the same isCache, so one call issues
     * both list requests.
     */
    private void loadAdaptation(boolean isCache) {
        Prefs.loadUserInfo(getActivity());
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", ConnData.user_id);
        requestCall = RequestHelper.postRequest(getActivity(), Constant.GET_ADAPTATION_LIST,
                "adapter", isCache, params, new AdapterListCallback(this, isCache));
    }

    /**
     * Second list request. LoadMoreCallback appends its items after the first list.
     */
    void loadAdaptation70(boolean isCache) {
        Prefs.loadUserInfo(getActivity());
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", ConnData.user_id);
        requestCall = RequestHelper.postRequest(getActivity(), Constant.GET_ADAPTATION_LIST_70,
                "adapter", isCache, params, new LoadMoreCallback(this));
    }

    void switchFigure(int figureId) {
        Prefs.loadUserInfo(getActivity());
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", ConnData.user_id);
        params.put("id", figureId + "");
        requestCall = RequestHelper.postRequest(getActivity(), Constant.SWITCH_FIGURE, "adapter",
                true, params, new HomeRefreshCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_menu:
                loadFigureList(true);
                break;
            // figureId stays 0 until a list response sets it. Until then, tapping the photo does
            // nothing; request code 11 identifies the result.
            case R.id.iv_photo: {
                Bundle bundle = new Bundle();
                bundle.putInt("figure_id", figureId);
                bundle.putString("intentType", "AdapterHome");
                bundle.putString("key", "changeFigure");
                if (figureId > 0) {
                    ActivityJump.JumpForResult(getActivity(),
                            FinishBodyDataActivity.class, bundle, 11);
                }
            }
            break;
            case R.id.ll_header:
                loadFigureList(false);
                break;
            case R.id.btn_moveToTop:
                listView.setSelection(0);
                break;
            case R.id.item_menu_header_1:
                // All header arrows are restored first; the tapped header then hides only its own.
                showMenuHeaders();
                if (menuState == 1) {
                    hideMenu();
                    return;
                }
                menuView.setRightListViewType(1);
                menuIcon1.setVisibility(View.INVISIBLE);
                menuState = 1;
                menuView.setVisibility(View.VISIBLE);
                leftMenuAdapter = new MenuAdapter(getActivity(), timeMenuItems,
                        R.layout.adapter_menu_item, 1, false);
                menuView.setLeftAdapter(leftMenuAdapter);
                break;
            case R.id.item_menu_header_2:
                showMenuHeaders();
                if (menuState == 2) {
                    hideMenu();
                    return;
                }
                menuView.setRightListViewType(2);
                menuIcon2.setVisibility(View.INVISIBLE);
                menuState = 2;
                menuView.setVisibility(View.VISIBLE);
                // Rebuilds the right list for the current classifyIndex. The previous rightIndex
                // is reselected only if it is still inside the new list.
                classifyMenuItems.get(classifyIndex).setSelector(true);
                rightMenuItems.clear();
                if (classifyIndex == 0) {
                    for (int i = 0; i < 10; i++) {
                        rightMenuItems.add(new MenuResponse(false, "111"));
                    }
                } else if (classifyIndex == 1) {
                    for (int i = 0; i < 10; i++) {
                        rightMenuItems.add(new MenuResponse(false, "222"));
                    }
                } else if (classifyIndex == 2) {
                    for (int i = 0; i < 10; i++) {
                        rightMenuItems.add(new MenuResponse(false, "333"));
                    }
                } else if (classifyIndex == 3) {
                    for (int i = 0; i < 10; i++) {
                        rightMenuItems.add(new MenuResponse(false, "444"));
                    }
                }
                if (rightIndex != -1 && rightIndex < rightMenuItems.size()) {
                    rightMenuItems.get(rightIndex).setSelector(true);
                }

                leftMenuAdapter = new MenuAdapter(getActivity(), classifyMenuItems,
                        R.layout.adapter_menu_item, 1, true);
                rightMenuAdapter = new MenuAdapter(getActivity(), rightMenuItems,
                        R.layout.adapter_menu_item, 2, true);
                // Fresh adapters are made on every open, so they always reflect the current item
                // lists.
                menuView.setRightAdapter(rightMenuAdapter);
                menuView.setLeftAdapter(leftMenuAdapter);
                break;
            case R.id.item_menu_header_3:
                showMenuHeaders();
                if (menuState == 3) {
                    hideMenu();
                    return;
                }
                menuView.setRightListViewType(1);
                ivMenuHeader3.setVisibility(View.INVISIBLE);
                menuState = 3;
                menuView.setVisibility(View.VISIBLE);
                leftMenuAdapter = new MenuAdapter(getActivity(), siftMenuItems,
                        R.layout.adapter_menu_item, 1, false);
                menuView.setLeftAdapter(leftMenuAdapter);
                break;
        }
    }

    final void showMenuHeaders() {
        menuIcon1.setVisibility(View.VISIBLE);
        menuIcon2.setVisibility(View.VISIBLE);
        ivMenuHeader3.setVisibility(View.VISIBLE);
    }

    /**
     * isCache only reaches FigureListCallback; the request itself is always posted with caching
     * on.
     */
    private void loadFigureList(boolean isCache) {
        Prefs.loadUserInfo(getActivity());
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", ConnData.user_id);
        requestCall = RequestHelper.postRequest(getActivity(), Constant.FIND_FIGURELIST, "adapter",
                true, params, new FigureListCallback(this, isCache));
    }

    /**
     * Builds one popup row per figure, plus a fixed trailing row. The trailing row's position
     * equals figureList.size().
     */
    final void setupActionPopup() {
        actionItems.clear();
        for (int i = 0; i < figureList.size(); i++) {
            actionItems.add(new ActionItem(figureList.get(i).getNickname(), R.drawable.user_icon,
                    figureList.get(i).getIcon()));
        }
        actionItems.add(new ActionItem("管理身材", R.drawable.button_adapter_set, null));
        actionPopup = new ListPopupWindow(getActivity(), LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        actionAdapter = new ActionItemAdapter(getActivity(), actionItems,
                R.layout.classity_menu_item);
        // Dismissing the popup restores the menu button's background.
        actionPopup.setOnDismissListener(new PopupDismissListener());
        actionPopup.showBelow(headerLine, actionAdapter, new FigureItemClickListener(this));
    }

    /**
     * Counting runs off the main thread; CountHandler applies each step to the list.
     */
    void startCountAnimation(final int count) {
        new Thread(new CountRunnable(this, count)).start();
    }

    class PopupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            menuButton.setBackgroundResource(R.drawable.button_change);
        }
    }

    /**
     * A "refresh" broadcast starts a pull refresh unless one is already running. The 210 dp offset
     * is converted to pixels for the list.
     */
    private class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String msg = intent.getAction();
            if (msg.equals("refresh")) {
                if (!listView.getPullRefreshing()) {
                    listView.setPullRefreshing(DensityUtils.dip2px(getActivity(), 210.0F));
                }
            }
        }
    }

    private void registerRefreshReceiver() {
        if (refreshReceiver != null) {
            return;
        }
        refreshReceiver = new RefreshReceiver();
        IntentFilter filterc = new IntentFilter();
        filterc.addAction("refresh");
        getActivity().registerReceiver(refreshReceiver, filterc);
    }

}
