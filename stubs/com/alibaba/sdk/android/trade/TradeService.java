// Stand-in for the Alibaba Baichuan trade service (billing). There is no shop here: show() answers
// UNPAID, onFailure(ResultCode.USER_CANCEL.code), which the callbacks show as a cancelled trade.
// testPaidOrderId is ONLY for test code: the app never sets it. While a test has set it, show()
// answers paid, onPaySuccess with a TradeResult carrying that order id.
package com.alibaba.sdk.android.trade;

import android.app.Activity;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.alibaba.sdk.android.trade.page.ItemDetailPage;
import com.alibaba.sdk.android.webview.UiSettings;

public class TradeService {
    /** Test code only: null (always, outside tests) = unpaid; an order id = paid with that order. */
    public static volatile Long testPaidOrderId;

    public void show(ItemDetailPage page, TaokeParams taokeParams, Activity activity,
                     UiSettings uiSettings, TradeProcessCallback callback) {
        Long orderId = testPaidOrderId;
        if (orderId == null) {
            callback.onFailure(ResultCode.USER_CANCEL.code, "unpaid");
        } else {
            TradeResult result = new TradeResult();
            result.paySuccessOrders.add(orderId);
            callback.onPaySuccess(result);
        }
    }
}
