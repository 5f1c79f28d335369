/*
 * Click handler that steps heightOffset up by one and moves the height seek bar to the new value.
 */
package com.ralvevel.attired.ui.register;

import android.view.View;

class HeightIncreaseListener implements View.OnClickListener {
    final RegisterActivity activity;

    HeightIncreaseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 130 is the ceiling, so a click at 130 does nothing; clicks stay within 0 to 130.
        if (activity.heightOffset < 130) {
            activity.heightOffset++;
            activity.heightSeekBar.setProgress(activity.heightOffset);
        }
    }
}
