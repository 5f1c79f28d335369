/*
 * Reports the outcome of a Taobao trade to the user with toasts. On payment success, it also saves
 * the order through the activity, tagged with the type fixed at construction.
 */
package com.ralvevel.attired.ui.stylist.user;

import android.widget.Toast;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;

/** 淘宝交易回调 */
class TradeResultCallback implements TradeProcessCallback {

    final UserDetailsActivity activity;
    private final int type;

    TradeResultCallback(UserDetailsActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onFailure(int code, String msg) {
        // Only the order-query failure code gets its own message; every other failure code shows
        // the cancel toast.
        if (code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
            Toast.makeText(activity.mContext, "确认交易订单失败", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity.mContext, "交易取消", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPaySuccess(TradeResult paySuccessResult) {
        Toast.makeText(activity.mContext, "支付成功", Toast.LENGTH_SHORT).show();
        try {
            // Only the first paid order id is saved, converted to a string. An empty or null order
            // list throws, the exception is caught, and no order is saved.
            activity.saveOrder(type, paySuccessResult.paySuccessOrders.get(0) + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
