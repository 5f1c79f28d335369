/*
 * Loads the item details shown by Double11DetailsActivity. On return_code "1" it stores the
 * picture list and builds the banner from it, sets the content and price texts, and keeps the buy
 * link in unionId. Other codes, errors and finish do nothing.
 */
package com.ralvevel.attired.ui.find;

import com.c.a.r;
import com.ralvevel.attired.bean.find.Double11DetailsResponse;
import com.ralvevel.attired.net.ResponseCallback;

class Double11DetailsCallback implements ResponseCallback<String> {
	final Double11DetailsActivity activity;

	Double11DetailsCallback(Double11DetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int requestCode, r<String> response) {
		if (response != null) {
			Double11DetailsResponse returnResponse = activity.gson.fromJson(
					response.d(), Double11DetailsResponse.class);
			String result = returnResponse.getReturn_code();
			if (result.equals("1")) {
				activity.pictures = returnResponse.getPicture_list();
				activity.initBanner();
				activity.contentText.setText(returnResponse.getContent());
				// Concatenation turns the prize into text before it is handed to setText.
				activity.priceText.setText(returnResponse.getPrize() + "");
				activity.unionId = returnResponse.getBuy_link();
			}
		}
	}

	@Override
	public void onFinish(int requestCode) {
	}

	@Override
	public void onError(int requestCode, String resultCode, Object response,
			CharSequence reason) {
	}
}
