/*
 * Title bar listener for ForgetPWD2Activity: a click reported as "left" goes back through
 * ActivityJump, and any other position is ignored.
 */
package com.ralvevel.attired.ui.register;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.views.TitleBarView;

class ForgetPwd2TitleBarListener implements TitleBarView.OnTitleBarClickListener {
    final ForgetPWD2Activity activity;

    ForgetPwd2TitleBarListener(ForgetPWD2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleBarClick(String position) {
        // position must be non-null, since equals is called on it.
        if (position.equals("left")) {
            ActivityJump.Back(activity.mContext);
        }
    }
}
