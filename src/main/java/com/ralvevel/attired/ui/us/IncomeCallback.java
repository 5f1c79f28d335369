/*
 * Shows IncomeActivity's income total and message list from an income reply with return code "1".
 * Other codes and null responses leave the screen untouched.
 */
package com.ralvevel.attired.ui.us;

import com.c.a.r;
import com.ralvevel.attired.bean.us.IncomeResponse;
import com.ralvevel.attired.net.ResponseCallback;

class IncomeCallback implements ResponseCallback<String> {

	IncomeCallback(IncomeActivity activity1) {
		this.activity = activity1;
	}
	final IncomeActivity activity;

	@Override
	public void onSuccess(int what, r<String> response) {
		if (response != null) {
			IncomeResponse incomeResponse = activity.gson.fromJson(response.d(), IncomeResponse.class);
			if (incomeResponse.getReturn_code().equals("1")) {
				// Appending "" turns the total into text, so setText never treats a numeric value
				// as a resource id.
				activity.moneyText.setText(incomeResponse.getMoney_all()+"");
				// The field and the adapter now point at the new list object.
				activity.incomeList = incomeResponse.getMessages();
				activity.adapter.notifyDataSetChanged(activity.incomeList);
			}
		}
	}

	@Override
	public void onFinish(int what) {}

	@Override
	public void onError(int what, String url, Object tag, CharSequence error) {}

}
