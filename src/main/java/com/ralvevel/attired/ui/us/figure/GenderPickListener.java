/*
 * Turns the gender dialog's code into text on the form: "1" shows 男 and "2" shows 女. Any other
 * value leaves the text unchanged.
 */
package com.ralvevel.attired.ui.us.figure;

import com.ralvevel.attired.util.DialogUtils;

class GenderPickListener implements DialogUtils.StringCallback {
    
    private final FinishBodyDataActivity activity;
    
    GenderPickListener(FinishBodyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String value) {
        if ("1".equals(value)) {
            activity.sexText.setText("男");
        } else if ("2".equals(value)) {
            activity.sexText.setText("女");
        }
    }

}
