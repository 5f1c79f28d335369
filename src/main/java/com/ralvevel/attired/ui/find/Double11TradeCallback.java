/*
 * Reports the outcome of a trade started through the trade SDK from Double11DetailsActivity. A
 * failure shows one of two toasts. A paid trade shows a success toast and passes the first paid
 * order to submitOrder.
 */
package com.ralvevel.attired.ui.find;

import android.widget.Toast;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;

class Double11TradeCallback implements TradeProcessCallback {
	final Double11DetailsActivity activity;

	Double11TradeCallback(Double11DetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int resultCode, String reason) {
		// The order-query exception code gets its own message. Every other failure code is
		// reported as a cancelled trade.
		if (resultCode == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
			Toast.makeText(activity.mContext, "确认交易订单失败",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity.mContext, "交易取消",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onPaySuccess(TradeResult result) {
		Toast.makeText(activity.mContext, "支付成功", Toast.LENGTH_SHORT)
				.show();
		// Any exception, such as from an empty paySuccessOrders list, is caught and printed. The
		// success toast still shows, but no order is submitted.
		try {
			activity.submitOrder(result.paySuccessOrders.get(0) + "");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
