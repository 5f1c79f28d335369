/*
 * Handles the nickname screen's title bar: left goes back without a result, and right returns the
 * typed nickname under the nickname extra with RESULT_OK, which FinishBodyDataActivity reads for
 * its nickname request code.
 */
package com.ralvevel.attired.ui.us.figure;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.TitleBarView;

class NicknameTitleBarListener implements TitleBarView.OnTitleBarClickListener {
    final ChangeFigureNameActivity activity;

    NicknameTitleBarListener(ChangeFigureNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleBarClick(String position) {
        if (position.equals("left")) {
            ActivityJump.Back(activity.mContext);
        } else if (position.equals("right")) {
            String nickname = activity.nameInput.getText().toString();
            // An empty nickname only shows a toast and keeps the screen open.
            if (StringUtils.isEmpty(nickname)) {
                Toast.makeText(activity.mContext, "请输入昵称", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("nickname", nickname);
            activity.setResult(Activity.RESULT_OK, intent);
            ActivityJump.Back(activity.mContext);
        }
    }
}
