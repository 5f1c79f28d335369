/*
 * Loads the user's liked collocations into LikeActivity. On return code "1" it swaps in the server
 * list, clears each item's selection flag, builds a new PersonalCollocationAdapter with the
 * current editMode and installs it on listView. onFinish stops the list refresh in every case.
 */
package com.ralvevel.attired.ui.us;

import com.c.a.r;
import com.ralvevel.attired.R;
import com.ralvevel.attired.adapter.list.PersonalCollocationAdapter;
import com.ralvevel.attired.bean.us.PersonalBelikeResponse;
import com.ralvevel.attired.bean.us.PersonalCollocationsList;
import com.ralvevel.attired.net.ResponseCallback;

class LikeCallback implements ResponseCallback<String> {

	LikeCallback(LikeActivity activity1) {
		this.activity = activity1;
	}
	final LikeActivity activity;

	@Override
	public void onSuccess(int what, r<String> response) {
		if (response != null) {
			PersonalBelikeResponse result = activity.gson.fromJson(response.d(), PersonalBelikeResponse.class);
			if (result.getReturn_code().equals("1")) {
				activity.likeList.clear();
				activity.likeList = result.getCollocations();
				// Resetting selection means LikeDeleteCallback removes only items picked after
				// this load.
				for(Object item : activity.likeList){
					PersonalCollocationsList personalClt = (PersonalCollocationsList) item;
					personalClt.setSelector(false);
				}
				// A new adapter is built on each load, so it gets the editMode in force at that
				// moment.
				activity.adapter = new PersonalCollocationAdapter(activity.mContext,activity. likeList,R.layout.item_personal_like,activity.editMode);
				activity.listView.setAdapter(activity.adapter);
			}
		}
	}

	@Override
	public void onFinish(int what) {
		activity.listView.stopRefresh();
	}

	@Override
	public void onError(int what, String url, Object tag, CharSequence error) {

	}

}
