/*
 * Reports a tap on the right button with a background to the TitleBarView's listener as "right".
 * The listener field is read at click time and ignored while null.
 */
package com.ralvevel.attired.views;

import android.view.View;

class TitleBarRightButtonClickListener implements View.OnClickListener {

    final TitleBarView titleBarView;

    TitleBarRightButtonClickListener(final TitleBarView titleBar) {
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
