/*
 * Shows the clear button on the link entry screen while the link field has text and hides it when
 * the field is empty; only afterTextChanged acts.
 */
package com.ralvevel.attired.ui.stylist.stylist.matcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ralvevel.attired.util.StringUtils;

/**
 * 当链接有变化时触发的操作
 *
 */
 class TaobaoLinkWatcher implements TextWatcher {
    final FindClothes_OnTaobaoActivity activity;

    TaobaoLinkWatcher(FindClothes_OnTaobaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reads the field itself, not the editable argument. GONE also takes the button out of the
        // layout instead of only hiding it.
        if(StringUtils.isEmpty(activity.editHref.getText().toString())){
            activity.clearButton.setVisibility(View.GONE);
        }else{
            activity.clearButton.setVisibility(View.VISIBLE);
        }
    }
}
