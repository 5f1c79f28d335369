/*
 * A ResponseCallback for Double11DetailsActivity whose three callbacks all do nothing, so the
 * reply to any request that uses it is ignored.
 */
package com.ralvevel.attired.ui.find;

import com.c.a.r;
import com.ralvevel.attired.net.ResponseCallback;

class Double11EmptyCallback implements ResponseCallback<String> {
	final Double11DetailsActivity activity;

	Double11EmptyCallback(Double11DetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int requestCode, r<String> response) {
	}

	@Override
	public void onFinish(int requestCode) {
	}

	@Override
	public void onError(int requestCode, String resultCode, Object response,
			CharSequence reason) {
	}
}
