/*
 * Receives the reply from the background-image upload that UsHomeHandler starts, and on success
 * shows the new picture in the fragment's header.
 */
package com.ralvevel.attired.ui.us;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.util.PictureUploader;

class BackgroundUploadCallback implements PictureUploader.UploadCallback{

	final UsHomeHandler homeHandler;
	
	BackgroundUploadCallback(UsHomeHandler homeHandler){
		this.homeHandler = homeHandler;
	}
	
	@Override
	public void onUploaded(String result) {
		if (result != null) {
			BaseResponse baseResponse = homeHandler.fragment.gson.fromJson(result, BaseResponse.class);
			// Only return code "1" counts as success, and a null result skips parsing, so the
			// header keeps its old image in either case.
			if (baseResponse.getReturn_code().equals("1")) {
				// The height is screenWidth/8*5, the same 8:5 header size the fragment uses, e.g.
				// 1080 gives 135*5 = 675; avatarBitmap must already hold the compressed crop.
				homeHandler.fragment.headerBg.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ConnData.screenWidth/8*5));
				homeHandler.fragment.headerBg.setImageBitmap(homeHandler.fragment.avatarBitmap);
				homeHandler.fragment.headerBg.setScaleType(ImageView.ScaleType.FIT_XY);
			}
		}
	}
}
