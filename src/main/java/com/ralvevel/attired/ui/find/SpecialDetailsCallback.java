/*
 * Fills SpecialDetailsActivity from the details reply. On return_code "1" it stores the
 * collocations and refreshes the adapter. It writes the pv count to the title bar's right text and
 * puts the name, content and like count into the header. It uses the first ten characters of
 * in_time as the title. It then sets the like state and loads picture_link into the header image,
 * which SpecialDetailsImageListener resizes.
 */
package com.ralvevel.attired.ui.find;

import com.c.a.r;
import com.ralvevel.attired.bean.find.SpecialDetailsResponse;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.util.ImageLoaderHelper;

class SpecialDetailsCallback implements ResponseCallback<String> {
	final SpecialDetailsActivity activity;

	SpecialDetailsCallback(SpecialDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int requestCode, r<String> response) {
		if (response != null) {
			SpecialDetailsResponse returnResponse = activity.gson.fromJson(
					response.d(), SpecialDetailsResponse.class);
			String result = returnResponse.getReturn_code();
			if (result.equals("1")) {
				activity.collocations = returnResponse.getCollocations();
				activity.titleBar
						.setRightText(returnResponse.getPv() + "");
				activity.headerTitle.setText(returnResponse.getName());
				activity.headerContent.setText(returnResponse
						.getContent());
				activity.likeCountText
						.setText(returnResponse.getBelike_count() + "");
				// substring(0, 10) keeps only the first ten characters, and this value becomes the
				// title-bar title further down.
				activity.title = returnResponse.getIn_time()
						.substring(0, 10);
				activity.content = returnResponse.getPicture_link();
				activity.adapter
						.notifyDataSetChanged(activity.collocations);
				activity.canLike = returnResponse.isIsbelike();
				// When canLike is false, setLikeIcon is called as soon as the page loads.
				// Otherwise the icon is left unchanged.
				if (!activity.canLike) {
					activity.setLikeIcon();
				}
				activity.titleBar.setTitle(activity.title);
				// The gray display options and the listener are passed along with the URL, and the
				// listener resizes the header once the bitmap arrives.
				ImageLoaderHelper.imageLoader.displayImage("" + activity.content,
						activity.headerImage, ImageLoaderHelper.getGrayOptions(),
						new SpecialDetailsImageListener(this));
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
