/*
 * Applies one page of recommendations to UserSelectFragment. On return_code "1", it stores the
 * page in pageItems, clears selectItems when type 0 was requested, appends the page, sets the
 * footer dividers and refreshes the adapter. onFinish stops both the refresh and load-more
 * indicators.
 */
package com.ralvevel.attired.ui.stylist.user;

import com.ralvevel.attired.bean.stylist.SelectListResponse;
import com.ralvevel.attired.net.ResponseCallback;

class SelectListCallback implements ResponseCallback<String>
{
	final UserSelectFragment fragment;
	/**
	 * The request type passed to loadList: 0 replaces the list, and any other value appends to it.
	 */
	private final int position;

	SelectListCallback(UserSelectFragment fragment, int position)
	{
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onSuccess(int arg0, com.c.a.r<String> result)
	{
		SelectListResponse response = fragment.gson.fromJson(
				result.d(), SelectListResponse.class);
		if (response.getReturn_code().equals("1"))
		{
			// pageItems holds only the latest page; onLoadMore reads its size to decide whether to
			// request another.
			fragment.pageItems.clear();
			fragment.pageItems.addAll(response.getRecommendeds());

			if (position == 0)
			{
				fragment.selectItems.clear();
			}

			fragment.selectItems.addAll(fragment.pageItems);
			if (fragment.selectItems.size() > 20)
			{
				fragment.listView.setFooterDividersEnabled(true);
			}
			else
			{
				fragment.listView.setFooterDividersEnabled(false);
			}

			fragment.adapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onFinish(int arg0)
	{
		fragment.stopLoading();
	}

	@Override
	public void onError(int arg0, String arg1, Object arg2, CharSequence arg3)
	{
	}
}
