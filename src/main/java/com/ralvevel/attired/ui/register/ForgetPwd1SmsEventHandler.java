/*
 * Bridges SMSSDK callbacks to the activity's resultHandler. It packs event, result and data into a
 * Message, so the UI work runs on that handler's thread.
 */
package com.ralvevel.attired.ui.register;

import android.os.Message;

import cn.smssdk.EventHandler;

class ForgetPwd1SmsEventHandler extends EventHandler {
    final ForgetPWD1Activity activity;

    ForgetPwd1SmsEventHandler(ForgetPWD1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void afterEvent(int event, int result, Object data) {
        // arg1 carries the event, arg2 the result and obj the data, which is the layout
        // ForgetPwd1ResultHandler unpacks.
        Message msg = new Message();
        msg.arg1 = event;
        msg.arg2 = result;
        msg.obj = data;
        activity.resultHandler.sendMessage(msg);
    }
}
