/*
 * Reports a tap on the title bar's right icon to the TitleBarView's listener as "right". The
 * listener is looked up at click time and skipped when null.
 */
package com.ralvevel.attired.views;

import android.view.View;

class TitleBarRightIconClickListener implements View.OnClickListener {

    final TitleBarView titleBarView;

    TitleBarRightIconClickListener(final TitleBarView titleBar) {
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
