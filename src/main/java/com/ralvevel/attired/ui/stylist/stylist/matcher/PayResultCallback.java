/*
 * Reports the outcome of a trade flow started from FindClothesActivity as short toasts on that
 * activity's context; it changes no state.
 */
package com.ralvevel.attired.ui.stylist.stylist.matcher;

import android.widget.Toast;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;

/**
 * 支付结果回调
 *
 */
 class PayResultCallback implements TradeProcessCallback {
    final FindClothesActivity activity;

    PayResultCallback(FindClothesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaySuccess(TradeResult tradeResult) {
        Toast.makeText(activity.mContext, "支付成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(int code, String msg) {

        // Only the order-query exception code gets the message that the order could not be
        // confirmed. Every other failure code, a cancel included, gets the cancelled message.
        if (code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
            Toast.makeText(activity.mContext, "确认交易订单失败", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity.mContext, "交易取消", Toast.LENGTH_SHORT).show();
        }
    }
}
