/*
 * Click handler that steps heightOffset down by one and moves the height seek bar to the new
 * value.
 */
package com.ralvevel.attired.ui.register;

import android.view.View;

class HeightDecreaseListener implements View.OnClickListener {
    final RegisterActivity activity;

    HeightDecreaseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Together with HeightIncreaseListener's cap, these clicks keep the offset between 0 and
        // 130.
        if (activity.heightOffset > 0) {
            activity.heightOffset--;
            activity.heightSeekBar.setProgress(activity.heightOffset);
        }
    }
}
