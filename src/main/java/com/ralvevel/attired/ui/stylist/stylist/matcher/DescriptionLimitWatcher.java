package com.ralvevel.attired.ui.stylist.stylist.matcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

/**
 * 输入达到140字时提示
 *
 */
 class DescriptionLimitWatcher implements TextWatcher {
    final PushClothesSettingLabelActivity activity;

    DescriptionLimitWatcher(PushClothesSettingLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Tests the cursor position, not the text length. The toast shows only when the cursor sits
     * exactly at position 140.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (activity.compileEdit.getSelectionStart() == 140) {
            Toast.makeText(activity.mContext, "最多可输入140字，您已输入140字", Toast.LENGTH_SHORT).show();
        }
    }
}
