/*
 * Completes a figure deletion started from FigureControlActivity. When the server answers "1" it
 * shows a success toast, removes the entry at the index captured when the request was made, and
 * pushes the shortened list to the adapter.
 */
package com.ralvevel.attired.ui.us;

import android.widget.Toast;

import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.net.ResponseCallback;
import com.c.a.r;

class FigureDeleteCallback implements ResponseCallback<String> {

	FigureDeleteCallback(FigureControlActivity activity1, int figureIndex1) {
		this.activity = activity1;
		this.figureIndex = figureIndex1;
	}

	final FigureControlActivity activity;
	/**
	 * This is the index into figureList recorded when the delete was requested. The list must keep
	 * its order until the reply arrives, or a different entry is removed.
	 */
	private final int figureIndex;

	@Override
	public void onSuccess(int what, r<String> response) {
		if (response != null) {
			BaseResponse result = activity.gson.fromJson(response.d(), BaseResponse.class);
			if (result.getReturn_code().equals("1")) {
				Toast.makeText(activity.mContext, "身材删除成功", Toast.LENGTH_SHORT).show();
				activity.figureList.remove(figureIndex);
				activity.adapter.updateFigures(activity.figureList);
			}
		}
	}

	@Override
	public void onFinish(int what) {}

	@Override
	public void onError(int what, String url, Object tag, CharSequence error) {}

}
