/*
 * Shows the weight picked in a dialog with a KG suffix; for example, "55" becomes "55KG", which
 * the save listener strips before checking.
 */
package com.ralvevel.attired.ui.us.figure;

import com.ralvevel.attired.util.DialogUtils;

class WeightPickListener implements DialogUtils.StringCallback {
    
    private final FinishBodyDataActivity activity;

    WeightPickListener(FinishBodyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String value) {
        activity.weightText.setText(new StringBuilder().append(value).append("KG").toString());
    }

}
