/*
 * Handles the reply to the attention list request. On return code "1" it points the fragment's
 * attentionList at the parsed collocations and hands that list to the adapter. Once the request
 * finishes, it stops the list view's refresh indicator.
 */
package com.ralvevel.attired.ui.find.fragment;

import com.c.a.r;
import com.ralvevel.attired.bean.find.FindAttentionResponse;
import com.ralvevel.attired.net.ResponseCallback;

class AttentionResponseCallback implements ResponseCallback<String> {
	final AttentionFragment attentionFragment;

	AttentionResponseCallback(AttentionFragment attentionFragment) {
		this.attentionFragment = attentionFragment;
	}

	@Override
	public void onSuccess(int arg0, r<String> arg1) {
		if (arg1 != null) {
			FindAttentionResponse response = attentionFragment.gson
					.fromJson(arg1.d(),
							FindAttentionResponse.class);
			// Any other return code leaves attentionList and the adapter as they were.
			if (response.getReturn_code().equals("1")) {
				attentionFragment.attentionList.clear();
				// The field is repointed rather than filled, so the click listener, which reads
				// attentionList, indexes the same list the adapter was just given.
				attentionFragment.attentionList = response
						.getCollocations();
				attentionFragment.adapter
						.notifyDataSetChanged(attentionFragment.attentionList);
			}
		}

	}

	@Override
	public void onFinish(int arg0) {
		attentionFragment.listView.stopRefresh();
	}

	@Override
	public void onError(int arg0, String arg1, Object arg2,
			CharSequence arg3) {

	}
}
