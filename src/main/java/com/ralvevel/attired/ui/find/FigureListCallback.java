/*
 * Loads the figure list for ClassityListActivity's menu. On return_code "1" it stores the figures
 * and then calls initMenu. Other codes, errors and finish do nothing.
 */
package com.ralvevel.attired.ui.find;

import com.c.a.r;
import com.ralvevel.attired.bean.find.FigureListResponse;
import com.ralvevel.attired.net.ResponseCallback;

class FigureListCallback implements ResponseCallback<String> {
	final ClassityListActivity activity;

	FigureListCallback(ClassityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int requestCode, r<String> response) {
		if (response != null) {
			FigureListResponse returnResponse = activity.gson.fromJson(
					response.d(), FigureListResponse.class);
			String result = returnResponse.getReturn_code();
			if (result.equals("1")) {
				// figures is set before initMenu runs. FigureItemClickListener later indexes into
				// this list.
				activity.figures = returnResponse.getFigure_list();
				activity.initMenu();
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
