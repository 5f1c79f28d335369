/*
 * Receives the payment outcome from the Alibaba trade SDK for the dress at the stored position. On
 * success it records the first paid order through activity.saveOrder.
 */
package com.ralvevel.attired.ui.details;

import android.widget.Toast;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;

class DetailsPayCallback implements TradeProcessCallback {
	final DetailsActivity activity;
	private final int position;
	
	DetailsPayCallback(final DetailsActivity activity, final int position) {
		this.activity = activity;
		this.position = position;
	}
	
	@Override
	public void onFailure(int code, String msg) {
		// Only QUERY_ORDER_RESULT_EXCEPTION gets the "order confirmation failed" toast; every
		// other failure code is shown as a cancelled trade.
		if (code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
			Toast.makeText(activity.mContext, "确认交易订单失败", Toast.LENGTH_SHORT).show();
        } else {
        	Toast.makeText(activity.mContext, "交易取消", Toast.LENGTH_SHORT).show();
        }
	}

	@Override
	public void onPaySuccess(TradeResult result) {
		Toast.makeText(activity.mContext, "支付成功", Toast.LENGTH_SHORT).show();
		try {
			// An empty or null paySuccessOrders throws here; the catch logs it, so the success
			// toast has already shown but no order is saved.
			activity.saveOrder(position, result.paySuccessOrders.get(0)+"");
		} catch (Exception ignored) {
			ignored.printStackTrace();
		}
	}
}
