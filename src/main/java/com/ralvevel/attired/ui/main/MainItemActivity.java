/*
 * Hosts one of five section fragments under a shared title bar. onCreate sets the layout, sets up
 * the title bar with a back handler, reads the "f_id" extra and calls showFragment. showFragment
 * sets the title, creates the matching fragment into currentFragment and hands it with its class
 * to FragmentSwitcher for the ll_fragment container.
 */
package com.ralvevel.attired.ui.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.BaseFragmentActivity;
import com.ralvevel.attired.ui.find.fragment.AttentionFragment;
import com.ralvevel.attired.ui.find.fragment.ClassityFragment;
import com.ralvevel.attired.ui.find.fragment.Double11Fragment;
import com.ralvevel.attired.ui.find.fragment.RecommendFragment;
import com.ralvevel.attired.ui.find.fragment.SpecialFragment;
import com.ralvevel.attired.util.FragmentSwitcher;
import com.ralvevel.attired.views.TitleBarView;

/**
 * 主页专题、分类等fragment页面
 */

public class MainItemActivity extends BaseFragmentActivity {

    /**
     * Holds the fragment most recently created by showFragment; replaceFragment reads it, so it
     * must be assigned first.
     */
    private Fragment currentFragment;
    private TitleBarView titleBar;
    /**
     * Values 1 to 5 select SpecialFragment, ClassityFragment, AttentionFragment, RecommendFragment
     * and Double11Fragment, in that order.
     */
    private int fragmentId;
    private SpecialFragment specialFragment;

    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        setContentView(R.layout.activity_main_fragment);
        initTitleBar();
        // A missing "f_id" extra falls back to 1. If getIntent() returned null, fragmentId keeps
        // its default 0 and showFragment switches nothing.
        if(getIntent() != null) {
            fragmentId = getIntent().getIntExtra("f_id", 1);
        }
        showFragment(fragmentId);
    }

    private void initTitleBar() {
        titleBar = (TitleBarView) findViewById(R.id.titleBarView);
        titleBar.setLeftBarType(2);
        titleBar.setRightBarType(2);
        titleBar.setLeftImage(R.drawable.back_icon);
        titleBar.setRightText("");
        titleBar.setTitle(" ");
        // Title bar clicks go to TitleBarBackHandler, which acts only on the left side by calling
        // ActivityJump.Back.
        titleBar.setOnTitleBarClickListener(new TitleBarBackHandler(this));
    }

    /**
     * Each id from 1 to 5 sets the title, creates a fresh fragment and switches to it. Any other
     * id sets no title and switches nothing, leaving the blank " " title from initTitleBar.
     */
    private void showFragment(int id) {
        currentFragment = specialFragment;
        if(id == 1) {
            titleBar.setTitle("专题");
            currentFragment = new SpecialFragment();
            replaceFragment(SpecialFragment.class);
        } else if(id == 2) {
            titleBar.setTitle("分类");
            currentFragment = new ClassityFragment();
            replaceFragment(ClassityFragment.class);
        } else if(id == 3) {
            titleBar.setTitle("关注");
            currentFragment = new AttentionFragment();
            replaceFragment(AttentionFragment.class);
        } else if(id == 4) {
            titleBar.setTitle("热门");
            currentFragment = new RecommendFragment();
            replaceFragment(RecommendFragment.class);
        } else if(id == 5) {
            titleBar.setTitle("折扣");
            currentFragment = new Double11Fragment();
            replaceFragment(Double11Fragment.class);
        }
    }

    /**
     * currentFragment must already hold the new instance, since showFragment assigns it just
     * before each call here.
     */
    private void replaceFragment(Class<? extends Fragment> fragmentClass) {
        FragmentSwitcher.switchFragment(fragmentManager,
                R.id.ll_fragment, currentFragment, fragmentClass, null, false);
    }

}
