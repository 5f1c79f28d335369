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
     * Tests the text length, not the cursor position. The toast shows when the text is exactly
     * 140 characters long.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 140) {
            Toast.makeText(activity.mContext, "最多可输入140字，您已输入140字", Toast.LENGTH_SHORT).show();
        }
    }
}
