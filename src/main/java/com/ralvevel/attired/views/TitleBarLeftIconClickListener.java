/*
 * Reports a tap on the title bar's left icon to the TitleBarView's listener as "left", the same
 * value the left text sends, and does nothing while no listener is set.
 */
package com.ralvevel.attired.views;

import android.view.View;

/**
 * 标题栏左边切换图片点击事件
 *
 */
class TitleBarLeftIconClickListener implements View.OnClickListener {

    final TitleBarView titleBarView;

    TitleBarLeftIconClickListener(final TitleBarView titleBar) {
        super();
        titleBarView = titleBar;
    }

    @Override
    public void onClick(final View v) {
        if (titleBarView.clickListener != null) {
            titleBarView.clickListener.onTitleBarClick("left");
        }
    }
}
