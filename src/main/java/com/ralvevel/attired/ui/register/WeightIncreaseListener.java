/*
 * Click handler that steps weightOffset up by one and moves the weight seek bar to the new value.
 */
package com.ralvevel.attired.ui.register;

import android.view.View;

class WeightIncreaseListener implements View.OnClickListener {
    final RegisterActivity activity;

    WeightIncreaseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 130 is the ceiling, so a click at 130 does nothing; clicks stay within 0 to 130.
        if (activity.weightOffset < 130) {
            activity.weightOffset++;
            activity.weightSeekBar.setProgress(activity.weightOffset);
        }
    }
}
