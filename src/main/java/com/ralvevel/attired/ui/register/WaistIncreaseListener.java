/*
 * Click handler that steps the waist value up by one and moves the waist seek bar to the new
 * value.
 */
package com.ralvevel.attired.ui.register;

import android.view.View;

class WaistIncreaseListener implements View.OnClickListener {
    final RegisterActivity activity;

    WaistIncreaseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 100 is the ceiling, so a click at 100 does nothing.
        if (activity.waist < 100) {
            activity.waist++;
            activity.waistSeekBar.setProgress(activity.waist);
        }
    }
}
