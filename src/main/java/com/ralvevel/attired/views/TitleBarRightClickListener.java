/*
 * Reports a tap on the title bar's right text to the TitleBarView's listener as "right", the same
 * value the right icon and right button send. Nothing happens while no listener is set.
 */
package com.ralvevel.attired.views;

import android.view.View;

/**
 * 标题栏右边点击侦听类
 *
 */
class TitleBarRightClickListener implements View.OnClickListener {

    final TitleBarView titleBarView;

    TitleBarRightClickListener(final TitleBarView titleBar) {
        super();
        titleBarView = titleBar;
    }

    @Override
    public void onClick(final View v) {
        if (titleBarView.clickListener != null) {
            titleBarView.clickListener.onTitleBarClick("right");
        }
    }
}
