/*
 * Shows the height picked in a dialog with a CM suffix; for example, "170" becomes "170CM", which
 * the save listener strips before checking.
 */
package com.ralvevel.attired.ui.us.figure;

import com.ralvevel.attired.util.DialogUtils;

class HeightPickListener implements DialogUtils.StringCallback {
    
    private final FinishBodyDataActivity activity;

    HeightPickListener(FinishBodyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String value) {
        activity.heightText.setText(new StringBuilder().append(value).append("CM").toString());
    }

}
