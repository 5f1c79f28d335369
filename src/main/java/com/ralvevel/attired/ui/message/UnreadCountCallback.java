package com.ralvevel.attired.ui.message;

import android.view.View;

import com.c.a.r;
import com.ralvevel.attired.bean.message.UnReadMessageResponse;
import com.ralvevel.attired.net.ResponseCallback;

/**
 * CHECKISREAD 的五个未读数点亮 MessageHomeActivity 各页签的红点；出错时红点不变。
 */
class UnreadCountCallback implements ResponseCallback<String> {

    final MessageHomeActivity activity;

    UnreadCountCallback(MessageHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int requestCode, r<String> response) {
        UnReadMessageResponse unRead = activity.gson.fromJson(response.d(), UnReadMessageResponse.class);
        if ("1".equals(unRead.getReturn_code())) {
            int[] counts = {unRead.getNumber_comment(), unRead.getNumber_want(), unRead.getNumber_belike(),
                    unRead.getNumber_attention(), unRead.getNumber_notice()};
            for (int i = 0; i < 5; i++) {
                activity.dots[i].setVisibility(counts[i] > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    @Override
    public void onError(int requestCode, String url, Object rawResponse, CharSequence errorMsg) {
    }

    @Override
    public void onFinish(int requestCode) {
    }
}
