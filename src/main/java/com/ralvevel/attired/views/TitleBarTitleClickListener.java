/*
 * Reports a tap on the title text to the TitleBarView's listener as "title", reading the listener
 * at click time and doing nothing while it is null.
 */
package com.ralvevel.attired.views;

import android.view.View;

class TitleBarTitleClickListener implements View.OnClickListener {

    final TitleBarView titleBarView;

    TitleBarTitleClickListener(final TitleBarView titleBar) {
        super();
        titleBarView = titleBar;
    }

    @Override
    public void onClick(final View v) {
        if (titleBarView.clickListener != null) {
            titleBarView.clickListener.onTitleBarClick("title");
        }
    }
}
