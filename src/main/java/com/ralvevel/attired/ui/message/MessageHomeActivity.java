package com.ralvevel.attired.ui.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.c.a.c.f;
import com.c.a.n;
import com.ralvevel.attired.R;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseFragmentActivity;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.ui.message.fragment.AttentionFragment;
import com.ralvevel.attired.ui.message.fragment.LikeFragment;
import com.ralvevel.attired.ui.message.fragment.NotificationFragment;
import com.ralvevel.attired.ui.message.fragment.PinglunFragment;
import com.ralvevel.attired.ui.message.fragment.RequestDetailsFragment;
import com.ralvevel.attired.util.FragmentSwitcher;
import com.ralvevel.attired.views.TitleBarView;

import java.util.Arrays;
import java.util.HashMap;

/**
 * 我的消息：评论、求详情、喜欢、关注、通知五个页签，每个页签有未读红点。
 * 红点由 CHECKISREAD 的五个未读数点亮；某页全部已读时该页 fragment 发出广播，清除对应红点。
 */
public class MessageHomeActivity extends BaseFragmentActivity implements View.OnClickListener,
        TitleBarView.OnTitleBarClickListener {

    private static final Class<?>[] FRAGMENTS = {PinglunFragment.class, RequestDetailsFragment.class,
            LikeFragment.class, AttentionFragment.class, NotificationFragment.class};
    // 与 FRAGMENTS 同序，各 fragment 全部已读时发出的广播
    private static final String[] ACTIONS = {"pinglun", "details", "like", "attention", "notice"};

    private final TextView[] tabs = new TextView[5];
    final View[] dots = new View[5];
    private Fragment currentFragment;
    private int currentTab = -1;
    private DotReceiver dotReceiver;
    private n<String> requestHandle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_home);
        TitleBarView titleBar = (TitleBarView) findViewById(R.id.titleBarView);
        titleBar.setLeftBarType(2);
        titleBar.setLeftImage(R.drawable.back_icon);
        titleBar.setTitle("我的消息");
        titleBar.setOnTitleBarClickListener(this);
        int[] tabIds = {R.id.tv_comment, R.id.tv_details, R.id.tv_like, R.id.tv_attention, R.id.tv_notice};
        int[] dotIds = {R.id.dot_comment, R.id.dot_details, R.id.dot_like, R.id.dot_attention, R.id.dot_notice};
        IntentFilter filter = new IntentFilter();
        for (int i = 0; i < 5; i++) {
            tabs[i] = (TextView) findViewById(tabIds[i]);
            tabs[i].setOnClickListener(this);
            dots[i] = findViewById(dotIds[i]);
            filter.addAction(ACTIONS[i]);
        }
        dotReceiver = new DotReceiver();
        registerReceiver(dotReceiver, filter);
        showTab(0);
        requestHandle = RequestHelper.postRequest(mContext, Constant.CHECKISREAD, "read", false,
                new HashMap<String, String>(), new UnreadCountCallback(this));
    }

    private void showTab(int index) {
        // 同一页签不再切换
        if (index == currentTab) {
            return;
        }
        for (int i = 0; i < 5; i++) {
            tabs[i].setTextColor(f.a(mContext, i == index ? R.color.color_black_09 : R.color.color_gray));
        }
        currentTab = index;
        currentFragment = FragmentSwitcher.switchFragment(getSupportFragmentManager(), R.id.fl_content,
                currentFragment, FRAGMENTS[index].asSubclass(Fragment.class), null, false);
    }

    @Override
    public void onClick(View v) {
        showTab(Arrays.asList(tabs).indexOf(v));
    }

    @Override
    public void onTitleBarClick(String where) {
        if (where.equals("left"))
            ActivityJump.Back(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(dotReceiver);
        if (requestHandle != null) {
            requestHandle.s();
        }
    }

    class DotReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            dots[Arrays.asList(ACTIONS).indexOf(intent.getAction())].setVisibility(View.INVISIBLE);
        }
    }
}
