/*
 * Reports the outcome of a payment for one item to ProcessedDetailsActivity. A failure shows one
 * of two toasts, chosen by its code, and a success shows a toast and saves the first paid order
 * under the item id.
 */
package com.ralvevel.attired.ui.stylist.stylist;

import android.widget.Toast;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;

class TradePayCallback implements TradeProcessCallback {
    private final int itemId;
    final ProcessedDetailsActivity activity;

    TradePayCallback(ProcessedDetailsActivity activity, int itemId) { this.activity = activity; this.itemId = itemId; }

    @Override
    public void onFailure(int code, String message)
    {
        // Only the order-query exception code gets the confirm-failed toast; every other failure
        // code is shown as a cancellation.
        if (code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code)
            Toast.makeText(activity.mContext, "确认交易订单失败", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(activity.mContext, "交易取消", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPaySuccess(TradeResult result)
    {
        Toast.makeText(activity.mContext, "支付成功", Toast.LENGTH_SHORT).show();
        // Any exception from reading the first order or saving it is printed and swallowed, after
        // the success toast has already been shown.
        try {
            this.activity.saveOrder(this.itemId, "" + result.paySuccessOrders.get(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
