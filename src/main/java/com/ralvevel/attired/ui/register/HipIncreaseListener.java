/*
 * Click handler that steps the hip value up by one and moves the hip seek bar to the new value.
 */
package com.ralvevel.attired.ui.register;

import android.view.View;

class HipIncreaseListener implements View.OnClickListener {
    final RegisterActivity activity;

    HipIncreaseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 100 is the ceiling, so a click at 100 does nothing.
        if (activity.hip < 100) {
            activity.hip++;
            activity.hipSeekBar.setProgress(activity.hip);
        }
    }
}
