/*
 * Click handler that steps the shoulder value up by one and moves the shoulder seek bar to the new
 * value.
 */
package com.ralvevel.attired.ui.register;

import android.view.View;

class ShoulderIncreaseListener implements View.OnClickListener {
    final RegisterActivity activity;

    ShoulderIncreaseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 100 is the ceiling, so a click at 100 does nothing.
        if (activity.shoulder < 100) {
            activity.shoulder++;
            activity.shoulderSeekBar.setProgress(activity.shoulder);
        }
    }
}
