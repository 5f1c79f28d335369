/*
 * Click handler that steps weightOffset down by one and moves the weight seek bar to the new
 * value.
 */
package com.ralvevel.attired.ui.register;

import android.view.View;

class WeightDecreaseListener implements View.OnClickListener {
    final RegisterActivity activity;

    WeightDecreaseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Together with WeightIncreaseListener's cap, these clicks keep the offset between 0 and
        // 130.
        if (activity.weightOffset > 0) {
            activity.weightOffset--;
            activity.weightSeekBar.setProgress(activity.weightOffset);
        }
    }
}
