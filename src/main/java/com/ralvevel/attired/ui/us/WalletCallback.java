/*
 * Shows WalletActivity's accumulated earnings and remaining balance from a wallet reply, only when
 * the response is non-null and its return code is "1".
 */
package com.ralvevel.attired.ui.us;

import com.c.a.r;
import com.ralvevel.attired.bean.us.WalletResponse;
import com.ralvevel.attired.net.ResponseCallback;

class WalletCallback implements ResponseCallback<String> {
	
	WalletCallback(WalletActivity activity1) {
		this.activity = activity1;
	}

	final WalletActivity activity;
	
	@Override
	public void onSuccess(int what, r<String> response) {
		if(response != null){
			WalletResponse result = activity.gson.fromJson(response.d(), WalletResponse.class);
			if(result.getReturn_code().equals("1")){
				// The total gets a label and a currency suffix. The balance is shown as the bare
				// value, turned into text so setText never takes it for a resource id.
				activity.totalText.setText("累计收益："+result.getMoney_all()+"元");
				activity.moneyText.setText(result.getMoney_rest()+"");
			}
		}
	}

	@Override
	public void onFinish(int what) {}

	@Override
	public void onError(int what, String url, Object tag, CharSequence error) {}
}
