package com.ralvevel.attired.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jpush.android.api.JPushInterface;

import com.b.a.b_2;
import com.c.a.n;
import com.c.a.c.f;
import com.ralvevel.attired.R;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.common.BaseFragmentActivity;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.ui.adapter.AdapterHomeFragment;
import com.ralvevel.attired.ui.details.DetailsActivity;
import com.ralvevel.attired.ui.find.SpecialDetailsActivity;
import com.ralvevel.attired.ui.main.MainFragment;
import com.ralvevel.attired.ui.message.MessageHomeActivity;
import com.ralvevel.attired.ui.photo.PhotoHomeFragment;
import com.ralvevel.attired.ui.stylist.stylist.StylistFragmentActivity;
import com.ralvevel.attired.ui.stylist.stylist.matcher.CollocationQuestionItemActivity;
import com.ralvevel.attired.ui.us.OtherActivity;
import com.ralvevel.attired.ui.us.UsHomeFragment;
import com.ralvevel.attired.util.DensityUtils;
import com.ralvevel.attired.util.FragmentSwitcher;
import com.ralvevel.attired.util.Prefs;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.TextView;

import java.util.HashMap;

public class HomeActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * 适配tab
     */
    private LinearLayout bottomLayout;// 适配
    /**
     * 发现tab
     */
    private LinearLayout findTab;// 发现
    /**
     * 拍照tab
     */
    private LinearLayout photoTab;// 拍照
    /**
     * 买手店
     */
    private LinearLayout shopTab;// 买手店
    /**
     * 我们tab
     */
    private LinearLayout usTab;// 我们
    /**
     * 适配消息新消息提示
     */
    ImageView ivNewMessage;// 新消息提示
    /**
     * 适配图标
     */
    private ImageView adapterIcon;// 适配图标
    /**
     * 适配文字
     */
    private TextView adapterText;// 适配文字
    /**
     * 发现图标
     */
    private ImageView findIcon;// 发现图标
    /**
     * 发现文字
     */
    private TextView findText;// 发现文字
    /**
     * 拍照图标
     */
    private ImageView photoIcon;// 拍照图标
    /**
     * 买手店图标
     */
    ImageView messageIcon;// 买手店图标
    /**
     * 买手店文字
     */
    TextView messageText;// 买手店文字
    /**
     * 我们图标
     */
    private ImageView usIcon;// 我们图标
    private TextView usText;// 我们文字

    /**
     * fragmentManager
     */
    private FragmentManager fragmentManager;
    /**
     * usFragment
     */
    UsHomeFragment usFragment;
    /**
     * 发现页面
     */
    private MainFragment mainFragment;
    /**
     * 适配页面
     */
    private AdapterHomeFragment adapterFragment;
    /**
     * 拍照页面
     */
    private PhotoHomeFragment photoFragment;
    /**
     * currentFragment
     */
    Fragment currentFragment;
    private boolean isFirstVersion;
    private LinearLayout adapterGuide;
    private LinearLayout findGuide;
    private LinearLayout photoGuide;
    private LinearLayout shopGuide;
    private LinearLayout usGuide;
    private ImageView backgroundImage;
    private LinearLayout bottomGuideLayout;
    private LinearLayout guidePlaceholder;
    private LinearLayout guideBottomLayout;
    private LinearLayout.LayoutParams guideParams;
    private int bottomHeight;
    private ImageView guideImage;
    private int guideStep;
    private LinearLayout guideSloganLayout;

    private MessageReceiver messageReceiver;
    private n<String> requestHandle;

    private final String typeOne = "1";
    private final String typeTwo = "2";
    private final String typeThree = "3";
    private final String typeFour = "4";
    private final String typeFive = "5";
    private final String typeSix = "6";
    private final String typeSeven = "7";
    private final String typeEight = "8";
    private final String typeNine = "9";

    Dialog dialog;

    public static boolean isResumed = false;
    public static boolean isStarted = false;

    // Used to remember the current tab.
    int currentTab = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        fragmentManager = getSupportFragmentManager();
        ConnData.screenWidth = DensityUtils.getScreenSize(mContext)[0];
        ConnData.screenHeight = DensityUtils.getScreenSize(mContext)[1];
        ConnData.user_type = Prefs.getStringOrDefault(mContext, "col_flg", "0");
        isFirstVersion = Prefs.getFirstBoolean(this, "isFirstVersion120", true);
        initViews();
        initFragment(savedInstanceState);
        initJPush();

        Intent intent = getIntent();
        if (intent != null) {
            String isPush = intent.getStringExtra("push");
            if (!StringUtils.isEmpty(isPush) && "true".equals(isPush)) {
                String type = intent.getStringExtra("typeId");
                String messageId = intent.getStringExtra("messageId");
                String style_id = intent.getStringExtra("type");
                handlePush(type, messageId, style_id);
            }
        }

        checkVersion();

        registerMessageReceiver();
    }

    private void handlePush(String typeId, String messageId, String style_id) {
        if (typeOne.equals(typeId)) {// 跳转到专题页面
            Bundle bundle = new Bundle();
            bundle.putString("id", messageId);
            ActivityJump.BundleJump(mContext, SpecialDetailsActivity.class, bundle);
        } else if (typeTwo.equals(typeId)) {// 跳转到适配页面
            if (currentTab != 2) {
                resetTabs();
                adapterIcon.setImageResource(R.drawable.bottom_adapter_moveon);
                adapterText.setTextColor(f.a(mContext, R.color.color_black_09));
                currentTab = 2;
                showFragment(AdapterHomeFragment.class);
            }
        } else if (typeThree.equals(typeId)) {// 跳转到详情页面
            Bundle bundle = new Bundle();
            bundle.putString("id", messageId);
            ActivityJump.BundleJump(mContext, DetailsActivity.class, bundle);
        } else if (typeFour.equals(typeId)) {// 跳转到详情页面
            Bundle bundle = new Bundle();
            bundle.putString("id", messageId);
            ActivityJump.BundleJump(mContext, DetailsActivity.class, bundle);
        } else if (typeFive.equals(typeId)) {// 跳转到我的消息页面
            ActivityJump.NormalJump(mContext, MessageHomeActivity.class);
        } else if (typeSix.equals(typeId)) {// 跳转其它用户的页面
            Bundle bundle = new Bundle();
            bundle.putString("id", messageId);
            ActivityJump.BundleJump(mContext, OtherActivity.class, bundle);
        } else if (typeSeven.equals(typeId)) {// 跳转到搭配问题页面
            Bundle bundle = new Bundle();
            bundle.putInt("id", Integer.parseInt(messageId));
            bundle.putInt("type", Integer.parseInt(style_id));
            ActivityJump.BundleJump(mContext, CollocationQuestionItemActivity.class, bundle);
        } else if (typeEight.equals(typeId)) {// 跳转到我们主页
            if (currentTab != 5) {
                resetTabs();
                usIcon.setImageResource(R.drawable.bottom_us_moveon);
                usText.setTextColor(f.a(mContext, R.color.color_black_09));
                currentTab = 5;
                showFragment(UsHomeFragment.class);
            }
            ActivityJump.NormalJump(mContext, StylistFragmentActivity.class);
        } else if (typeNine.equals(typeId)) {// 处理买手店
            checkIntoStylist();
        }
    }

    private void initViews() {
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_adapter);
        findTab = (LinearLayout) findViewById(R.id.bottom_find);
        photoTab = (LinearLayout) findViewById(R.id.bottom_photo);
        shopTab = (LinearLayout) findViewById(R.id.bottom_shop);
        usTab = (LinearLayout) findViewById(R.id.bottom_us);
        ivNewMessage = (ImageView) findViewById(R.id.iv_new_message);
        adapterIcon = (ImageView) findViewById(R.id.bottom_iv_adapter);
        adapterText = (TextView) findViewById(R.id.bottom_tv_adapter);
        findIcon = (ImageView) findViewById(R.id.bottom_iv_find);
        findText = (TextView) findViewById(R.id.bottom_tv_find);
        photoIcon = (ImageView) findViewById(R.id.bottom_iv_photo);
        messageIcon = (ImageView) findViewById(R.id.bottom_iv_message);
        messageText = (TextView) findViewById(R.id.bottom_tv_message);
        usIcon = (ImageView) findViewById(R.id.bottom_iv_us);
        usText = (TextView) findViewById(R.id.bottom_tv_us);
        bottomLayout.setOnClickListener(this);
        findTab.setOnClickListener(this);
        photoTab.setOnClickListener(this);
        shopTab.setOnClickListener(this);
        usTab.setOnClickListener(this);
        if (isFirstVersion) {
            adapterGuide = (LinearLayout) findViewById(R.id.bottom_adapter_guide);
            findGuide = (LinearLayout) findViewById(R.id.bottom_find_guide);
            photoGuide = (LinearLayout) findViewById(R.id.bottom_photo_guide);
            shopGuide = (LinearLayout) findViewById(R.id.bottom_shop_guide);
            usGuide = (LinearLayout) findViewById(R.id.bottom_us_guide);
            guideBottomLayout = (LinearLayout) findViewById(R.id.ll_guide_bottom);
            adapterGuide.setVisibility(View.INVISIBLE);
            findGuide.setVisibility(View.VISIBLE);
            photoGuide.setVisibility(View.INVISIBLE);
            shopGuide.setVisibility(View.INVISIBLE);
            usGuide.setVisibility(View.INVISIBLE);

            backgroundImage = (ImageView) findViewById(R.id.iv_background);
            backgroundImage.setOnClickListener(this);

            bottomGuideLayout = (LinearLayout) findViewById(R.id.bottom);
            guidePlaceholder = (LinearLayout) findViewById(R.id.ll_bottom_guide);
            guideSloganLayout = (LinearLayout) findViewById(R.id.ll_guide_slogan);
            bottomHeight = DensityUtils.getViewHeight(bottomGuideLayout);
            // 引导占位高度与底部栏一致
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bottomHeight);
            guidePlaceholder.setLayoutParams(params);
            guideImage = (ImageView) findViewById(R.id.iv_guide);
            guideImage.setImageResource(R.drawable.slogan_01);
            guideParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            guideParams.setMargins(ConnData.screenWidth / 8, 0, 0, bottomHeight - DensityUtils.dip2px(mContext, 10.0F));
            guideImage.setLayoutParams(guideParams);
            guideSloganLayout.setVisibility(View.VISIBLE);
            backgroundImage.setVisibility(View.VISIBLE);
            guideBottomLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initFragment(Bundle savedInstanceState) {
        currentFragment = new MainFragment();
        resetTabs();
        findIcon.setImageResource(R.drawable.bottom_main_moveon);
        findText.setTextColor(f.a(mContext, R.color.color_black_09));
        showFragment(MainFragment.class);
    }

    final void resetTabs() {
        adapterIcon.setImageResource(R.drawable.bottom_adapter_moveout);
        adapterText.setTextColor(f.a(mContext, R.color.color_gray));

        findIcon.setImageResource(R.drawable.bottom_main_moveout);
        findText.setTextColor(f.a(mContext, R.color.color_gray));

        photoIcon.setImageResource(R.drawable.bottom_photo_moveout);

        messageIcon.setImageResource(R.drawable.bottom_stylist_moveout);
        messageText.setTextColor(f.a(mContext, R.color.color_gray));

        usIcon.setImageResource(R.drawable.bottom_us_moveout);
        usText.setTextColor(f.a(mContext, R.color.color_gray));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // ================引导页开始================
            case R.id.iv_background:
                guideStep++;
                adapterGuide.setVisibility(View.INVISIBLE);
                findGuide.setVisibility(View.INVISIBLE);
                photoGuide.setVisibility(View.INVISIBLE);
                shopGuide.setVisibility(View.INVISIBLE);
                usGuide.setVisibility(View.INVISIBLE);
                if (guideStep == 5) {
                    backgroundImage.setVisibility(View.GONE);
                    guideSloganLayout.setVisibility(View.GONE);
                    guideBottomLayout.setVisibility(View.GONE);
                    Prefs.saveFirstBoolean(this, "isFirstVersion120", false);
                } else if (guideStep == 1) {
                    guideImage.setImageResource(R.drawable.slogan_02);
                    guideParams.setMargins(ConnData.screenWidth / 8, 0, 0, bottomHeight);
                    guideImage.setLayoutParams(guideParams);
                    adapterGuide.setVisibility(View.VISIBLE);
                } else if (guideStep == 2) {
                    photoGuide.setVisibility(View.VISIBLE);
                    guideImage.setImageResource(R.drawable.slogan_03);
                    guideParams.setMargins(0, 0, 0, bottomHeight);
                    guideImage.setLayoutParams(guideParams);
                    guideSloganLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                } else if (guideStep == 3) {
                    shopGuide.setVisibility(View.VISIBLE);
                    guideImage.setImageResource(R.drawable.slogan_04);
                    guideParams.setMargins(0, 0, ConnData.screenWidth / 4, bottomHeight);
                    guideImage.setLayoutParams(guideParams);
                    guideSloganLayout.setGravity(Gravity.RIGHT);
                } else if (guideStep == 4) {
                    usGuide.setVisibility(View.VISIBLE);
                    guideImage.setImageResource(R.drawable.slogan_05);
                    guideParams.setMargins(0, 0, ConnData.screenWidth / 16, bottomHeight);
                    guideImage.setLayoutParams(guideParams);
                    guideSloganLayout.setGravity(Gravity.RIGHT);
                }
                break;
            // ================引导页结束================
            case R.id.bottom_find:
                if (currentTab != 1) {
                    b_2.a(mContext, getResources().getString(R.string.home_main));
                    resetTabs();
                    findIcon.setImageResource(R.drawable.bottom_main_moveon);
                    findText.setTextColor(f.a(mContext, R.color.color_black_09));
                    showFragment(MainFragment.class);
                    currentTab = 1;
                } else {
                    mainFragment = (MainFragment) currentFragment;
                    mainFragment.reloadAll();
                }
                break;
            case R.id.bottom_adapter:
                resetTabs();
                adapterIcon.setImageResource(R.drawable.bottom_adapter_moveon);
                adapterText.setTextColor(f.a(mContext, R.color.color_black_09));
                if (currentTab == 2) {
                    Intent intent_Refresh = new Intent();
                    intent_Refresh.setAction("refresh");
                    sendBroadcast(intent_Refresh);
                } else {
                    b_2.a(mContext, getResources().getString(R.string.home_adapter));
                    showFragment(AdapterHomeFragment.class);
                    currentTab = 2;
                }
                break;
            case R.id.bottom_photo:
                if (currentTab != 3) {
                    b_2.a(mContext, getResources().getString(R.string.home_photo));
                    resetTabs();
                    photoIcon.setImageResource(R.drawable.bottom_photo_moveon);
                    showFragment(PhotoHomeFragment.class);
                    currentTab = 3;
                }
                break;
            case R.id.bottom_shop:
                if (currentTab != 4) {
                    b_2.a(mContext, getResources().getString(R.string.home_stylist));
                    checkIntoStylist();
                }
                break;
            case R.id.bottom_us:
                if (currentTab != 5) {
                    b_2.a(mContext, getResources().getString(R.string.home_us));
                    resetTabs();
                    usIcon.setImageResource(R.drawable.bottom_us_moveon);
                    usText.setTextColor(f.a(mContext, R.color.color_black_09));
                    showFragment(UsHomeFragment.class);
                    currentTab = 5;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        isResumed = true;
        super.onResume();
        checkUnreadMessages();
        if (currentTab == 3) {
            photoFragment = (PhotoHomeFragment) currentFragment;
            photoFragment.loadFigures(true);
        } else if (currentTab == 5) {
            usFragment = (UsHomeFragment) currentFragment;
            usFragment.refreshData();
        }
    }

    @Override
    protected void onPause() {
        isResumed = false;
        super.onPause();
    }

    // for receive push messages and tab switch broadcasts
    private void registerMessageReceiver() {
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.ralvevel.attired.MESSAGE_RECEIVED_ACTION");
        filter.addAction("toPhoto");
        filter.addAction("toUsHome");
        filter.addAction("toAdapter");
        filter.addAction("toStylist");
        registerReceiver(messageReceiver, filter);
    }

    private void initJPush() {
        JPushInterface.init(getApplicationContext());
        // 设置别名
        setJPushAlias();
    }

    private void setJPushAlias() {
        JPushInterface.setAlias(getApplicationContext(), ConnData.user_id, new AliasCallback(this));
    }

    private void checkVersion() {
        HashMap<String, String> valuesMap = new HashMap<String, String>();
        requestHandle = RequestHelper.postRequest(mContext, Constant.VERSION_UPDATA_NEW, "upDataVersion", false, valuesMap, new VersionCheckCallback(this));
    }

    class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("toPhoto")) {
                if (currentTab != 3) {
                    resetTabs();
                    photoIcon.setImageResource(R.drawable.bottom_photo_moveon);
                    showFragment(PhotoHomeFragment.class);
                    currentTab = 3;
                }
            } else if ("com.ralvevel.attired.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                String type = intent.getStringExtra("typeId");
                String messageId = intent.getStringExtra("messageId");
                String style_id = intent.getStringExtra("type");
                handlePush(type, messageId, style_id);
            } else if (intent.getAction().equals("toUsHome")) {
                if (currentTab != 5) {
                    resetTabs();
                    usIcon.setImageResource(R.drawable.bottom_us_moveon);
                    usText.setTextColor(f.a(mContext, R.color.color_black_09));
                    showFragment(UsHomeFragment.class);
                    currentTab = 5;
                }
            } else if (intent.getAction().equals("toStylist")) {
                checkIntoStylist();
            } else if (intent.getAction().equals("toAdapter")) {
                if (currentTab != 2) {
            		/*适配页面设置成可见*/
                    resetTabs();
                    adapterIcon.setImageResource(R.drawable.bottom_adapter_moveon);
                    adapterText.setTextColor(f.a(mContext, R.color.color_black_09));
                    showFragment(AdapterHomeFragment.class);
                    currentTab = 2;
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messageReceiver != null) {
            unregisterReceiver(messageReceiver);
        }
        if (requestHandle != null) {
            requestHandle.s();
        }
    }

    private void checkIntoStylist() {
        HashMap<String, String> valueMap = new HashMap<String, String>();
        requestHandle = RequestHelper.postRequest(mContext, Constant.CHECK_FIRSTINTOSTYLIST, "check", true, valueMap, new IntoStylistCallback(this));
    }

    private void checkUnreadMessages() {
        HashMap<String, String> valueMap = new HashMap<>();
        requestHandle = RequestHelper.postRequest(mContext, Constant.CHECKISREAD, "read", false, valueMap, new IsReadCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 16) {
                boolean result = data.getBooleanExtra("succeed", false);
                if (result) {
                    mainFragment = (MainFragment) currentFragment;
                    mainFragment.reloadRecommend();
                }
            } else if (requestCode == 8) {
                String signature = data.getStringExtra("signature");
                usFragment = (UsHomeFragment) currentFragment;
                usFragment.setSignature(signature);
            } else if (requestCode == 11) {
                adapterFragment = (AdapterHomeFragment) currentFragment;
                Intent intent_Refresh = new Intent();
                intent_Refresh.setAction("refresh");
                sendBroadcast(intent_Refresh);
            }
        }
    }

    void showFragment(Class<? extends Fragment> clz) {
        currentFragment = FragmentSwitcher.switchFragment(fragmentManager, R.id.ll_content, currentFragment, clz, null, false);
    }

}
