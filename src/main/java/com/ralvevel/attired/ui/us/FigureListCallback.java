/*
 * Loads the user's figures into FigureControlActivity. Return code "1" replaces figureList with
 * the server list, hands it to the adapter and wires a FigureDeleteClickListener, so delete taps
 * go through the in-use check. Code "2" shows the cannot-delete-current-figure toast.
 */
package com.ralvevel.attired.ui.us;

import android.widget.Toast;

import com.c.a.r;
import com.ralvevel.attired.bean.find.FigureListResponse;
import com.ralvevel.attired.net.ResponseCallback;

class FigureListCallback implements ResponseCallback<String> {
	
	FigureListCallback(FigureControlActivity activity1) {
		this.activity = activity1;
	}
	
	final FigureControlActivity activity;
	
	@Override
	public void onSuccess(int what, r<String> response) {
		if(response != null){
			FigureListResponse result = activity.gson.fromJson(response.d(), FigureListResponse.class);
			if(result.getReturn_code().equals("1")){
				activity.figureList = result.getFigure_list();
				activity.adapter.updateFigures(activity.figureList);
				// Each successful load installs a fresh delete listener bound to this callback,
				// and that listener reads figureList through it.
				activity.adapter.setOnDeleteClickListener(new FigureDeleteClickListener(this));
			}else if(result.getReturn_code().equals("2")){
				Toast.makeText(activity.mContext, "当前使用的身材不能删除", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onFinish(int what) {}

	@Override
	public void onError(int what, String url, Object tag, CharSequence error) {}

}
