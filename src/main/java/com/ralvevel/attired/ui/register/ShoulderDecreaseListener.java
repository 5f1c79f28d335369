/*
 * Click handler that steps the shoulder value down by one and moves the shoulder seek bar to the
 * new value.
 */
package com.ralvevel.attired.ui.register;

import android.view.View;

class ShoulderDecreaseListener implements View.OnClickListener {
    final RegisterActivity activity;

    ShoulderDecreaseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Zero is the floor; ShoulderIncreaseListener caps the value at 100.
        if (activity.shoulder > 0) {
            activity.shoulder--;
            activity.shoulderSeekBar.setProgress(activity.shoulder);
        }
    }
}
