/*
 * Click handler that steps the waist value down by one and moves the waist seek bar to the new
 * value.
 */
package com.ralvevel.attired.ui.register;

import android.view.View;

class WaistDecreaseListener implements View.OnClickListener {
    final RegisterActivity activity;

    WaistDecreaseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Zero is the floor; WaistIncreaseListener caps the value at 100.
        if (activity.waist > 0) {
            activity.waist--;
            activity.waistSeekBar.setProgress(activity.waist);
        }
    }
}
