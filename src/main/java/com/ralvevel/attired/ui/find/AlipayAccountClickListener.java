/*
 * Handles a tap on the binding screen: it reads the account typed into the activity's input field,
 * then either shows a short toast when that text is empty or passes the text to the activity's
 * bindAlipay.
 */
package com.ralvevel.attired.ui.find;

import android.view.View;
import android.widget.Toast;

import com.ralvevel.attired.util.StringUtils;

class AlipayAccountClickListener implements View.OnClickListener {
    final BindingAlipayActivity activity;

    AlipayAccountClickListener(BindingAlipayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String account = activity.accountInput.getText().toString();
        if (StringUtils.isEmpty(account)) {
            Toast.makeText(activity.mContext, "请输入支付宝账号", Toast.LENGTH_SHORT).show();
        } else {
            activity.bindAlipay(account);
        }
    }
}
