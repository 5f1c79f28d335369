/*
 * Shows the age picked in a dialog on the form with a 岁 suffix, which the save listener strips off
 * again before validating.
 */
package com.ralvevel.attired.ui.us.figure;

import com.ralvevel.attired.util.DialogUtils;

class AgePickListener implements DialogUtils.StringCallback {
    
    private final FinishBodyDataActivity activity;

    AgePickListener(FinishBodyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String value) {
        activity.ageText.setText(new StringBuilder().append(value).append("岁").toString());
    }
}
