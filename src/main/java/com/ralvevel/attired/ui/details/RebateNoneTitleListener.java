/*
 * Goes back when the left title-bar item of RebateNoneActivity is tapped. Any other type string is
 * ignored.
 */
package com.ralvevel.attired.ui.details;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.views.TitleBarView;

class RebateNoneTitleListener implements TitleBarView.OnTitleBarClickListener {
    final RebateNoneActivity activity;

    RebateNoneTitleListener(RebateNoneActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onTitleBarClick(String type) {
      if (type.equals("left")) {
        ActivityJump.Back(activity.mContext);
      }
    }
  }
