/*
 * Click handler that steps the hip value down by one and moves the hip seek bar to the new value.
 */
package com.ralvevel.attired.ui.register;

import android.view.View;

class HipDecreaseListener implements View.OnClickListener {
    final RegisterActivity activity;

    HipDecreaseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Zero is the floor; HipIncreaseListener caps the value at 100.
        if (activity.hip > 0) {
            activity.hip--;
            activity.hipSeekBar.setProgress(activity.hip);
        }
    }
}
