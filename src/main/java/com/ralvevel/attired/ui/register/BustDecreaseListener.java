/*
 * Click handler that steps the register screen's bust value down by one and moves the bust seek
 * bar to the new value.
 */
package com.ralvevel.attired.ui.register;

import android.view.View;

class BustDecreaseListener implements View.OnClickListener {
    final RegisterActivity activity;

    BustDecreaseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Zero is the floor, so a click at zero changes nothing.
        if (activity.bust > 0) {
            activity.bust--;
            activity.bustSeekBar.setProgress(activity.bust);
        }
    }
}
