/*
 * Reports a tap on the title bar's left text to the TitleBarView's listener as "left". The
 * listener is read at click time and skipped while it is null.
 */
package com.ralvevel.attired.views;

import android.view.View;

/**
 * 标题栏左边点击侦听类
 *
 */
class TitleBarLeftClickListener implements View.OnClickListener {

    final TitleBarView titleBarView;

    TitleBarLeftClickListener(final TitleBarView titleBar) {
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
