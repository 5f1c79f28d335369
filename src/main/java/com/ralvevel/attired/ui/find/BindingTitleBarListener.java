/*
 * Title bar click handler for the binding screen. A tap reported as "left" goes back through
 * ActivityJump, and any other position is ignored.
 */
package com.ralvevel.attired.ui.find;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.views.TitleBarView;

class BindingTitleBarListener implements TitleBarView.OnTitleBarClickListener {
    final BindingAlipayActivity activity;

    BindingTitleBarListener(BindingAlipayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleBarClick(String where) {
        if (where.equals("left")) {
            ActivityJump.Back(activity.mContext);
        }
    }
}
