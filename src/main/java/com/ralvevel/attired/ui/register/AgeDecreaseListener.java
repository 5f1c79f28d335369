/*
 * Click handler that steps the register screen's age down by one and moves the age seek bar to the
 * new value.
 */
package com.ralvevel.attired.ui.register;

import android.view.View;

class AgeDecreaseListener implements View.OnClickListener {
    final RegisterActivity activity;

    AgeDecreaseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Zero is the floor, so a click at zero changes nothing.
        if (activity.age > 0) {
            activity.age--;
            activity.ageSeekBar.setProgress(activity.age);
        }
    }
}
