/*
 * Fills the casual fragment's fixed sets of views from the collocations reply. On return code "1"
 * it replaces the collocations list and, for each entry in order, sets the matching introduce
 * text, like count and picture. Error and finish do nothing.
 */
package com.ralvevel.attired.ui.find.fragment;

import com.c.a.r;
import com.ralvevel.attired.bean.find.CollocationsListResponse;
import com.ralvevel.attired.net.ResponseCallback;
import com.ralvevel.attired.util.ImageLoaderHelper;

class CasualResponseCallback implements ResponseCallback<String> {
	final CasualFragment casualFragment;

	CasualResponseCallback(CasualFragment casualFragment) {
		this.casualFragment = casualFragment;
	}

	@Override
	public void onError(int arg0, String arg1, Object arg2,
			CharSequence arg3) {

	}

	@Override
	public void onFinish(int arg0) {

	}

	@Override
	public void onSuccess(int arg0, r<String> arg1) {
		if (arg1 != null) {
			CollocationsListResponse response = casualFragment.gson
					.fromJson(arg1.d(),
							CollocationsListResponse.class);
			if (response.getReturn_code().equals("1")) {
				casualFragment.collocations.clear();
				casualFragment.collocations = response
						.getCollocations();
				// Entry i goes to the i-th element of introduces, likeCounts and pictures, so
				// those lists need at least as many views as the reply has collocations. With
				// three entries, views 0 to 2 are filled.
				for (int i = 0; i < casualFragment.collocations
						.size(); i++) {
					casualFragment.introduces
							.get(i)
							.setText(
									(casualFragment.collocations)
											.get(i)
											.getContent());

					// The like count is appended to "" to give setText a string.
					casualFragment.likeCounts
							.get(i)
							.setText(
									(casualFragment.collocations)
											.get(i)
											.getBelike_count()
											+ "");

					// Each picture is loaded into its ImageView through the shared
					// ImageLoaderHelper loader with the gray display options.
					ImageLoaderHelper.imageLoader
							.displayImage("" + (casualFragment.collocations).get(i).getPicture_link(),
									casualFragment.pictures
											.get(i),
									ImageLoaderHelper
											.getGrayOptions());
				}
			}
		}

	}
}
