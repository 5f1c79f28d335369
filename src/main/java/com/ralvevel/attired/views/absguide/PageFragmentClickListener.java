/*
 * Forwards a tap on a generated guide page to FragmentTabAdapter's static clickListener, which
 * AbsGuideActivity sets so that a tap ends the guide.
 */
package com.ralvevel.attired.views.absguide;

import android.view.View;

/**
 * 页面事件处理类
 *
 */
class PageFragmentClickListener implements View.OnClickListener {

    final FragmentTabAdapter.PageFragment fragment;

    PageFragmentClickListener(final FragmentTabAdapter.PageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        FragmentTabAdapter.clickListener.onTabClick(v);
    }
}
