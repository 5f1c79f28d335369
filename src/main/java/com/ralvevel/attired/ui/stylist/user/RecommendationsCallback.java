/*
 * Fills the recommendation list on the custom details screen: on return_code "1", selectList is
 * replaced with the returned items, the adapter is refreshed and noneDataView is shown only for an
 * empty list. onFinish stops the refresh indicator.
 */
package com.ralvevel.attired.ui.stylist.user;

import android.view.View;

import com.ralvevel.attired.bean.stylist.SelectListResponse;
import com.ralvevel.attired.net.ResponseCallback;

class RecommendationsCallback implements ResponseCallback<String>
{
	final UserCustomDetailsActivity activity;

	RecommendationsCallback(UserCustomDetailsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSuccess(int what, com.c.a.r<String> result)
	{
		SelectListResponse response = activity.gson.fromJson(result.d(),
				SelectListResponse.class);
		if (response.getReturn_code().equals("1"))
		{
			// Clearing first makes each reply replace the list rather than append to it, so
			// repeated loads do not duplicate rows.
			activity.selectList.clear();
			activity.selectList.addAll(response.getRecommendeds());
			activity.adapter.notifyDataSetChanged();
			if (activity.selectList.size() == 0)
			{
				activity.noneDataView.setVisibility(View.VISIBLE);
			}
			else
			{
				activity.noneDataView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onFinish(int what)
	{
		activity.stopRefreshing();
	}

	@Override
	public void onError(int what, String arg1, Object arg2, CharSequence arg3)
	{
	}
}
