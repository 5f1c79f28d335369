/*
 * A ResponseCallback for DetailsActivity requests whose reply needs no handling: all three
 * callbacks are empty, and the stored activity is never read here.
 */
package com.ralvevel.attired.ui.details;

import com.c.a.r;
import com.ralvevel.attired.net.ResponseCallback;

class DetailsEmptyCallback implements ResponseCallback<String> {
	final DetailsActivity activity;
	
	DetailsEmptyCallback(final DetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(int resourceId, r<String> response) {}
	
	@Override
	public void onError(int resourceId, String url, Object param, CharSequence reason) {}
	
	@Override
	public void onFinish(int resourceId) {}
}
