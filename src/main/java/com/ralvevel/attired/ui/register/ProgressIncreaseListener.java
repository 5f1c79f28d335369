/*
 * Click listener that raises the activity's bust value by one and moves bustSeekBar to the new
 * value.
 */
package com.ralvevel.attired.ui.register;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 胸围进度增加按钮监听
 */
class ProgressIncreaseListener implements OnClickListener {

    final RegisterActivity activity;

    ProgressIncreaseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The cap is 100, so a click at 100 leaves both the value and the seek bar unchanged.
        if (activity.bust < 100) {
            activity.bust++;
            activity.bustSeekBar.setProgress(activity.bust);
        }
    }
}
