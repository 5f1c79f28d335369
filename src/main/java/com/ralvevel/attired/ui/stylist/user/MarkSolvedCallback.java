/*
 * Applies a server reply to one question: on return_code "1", the question at the stored position
 * gets stat 2 and the fragment's adapter is refreshed.
 */
package com.ralvevel.attired.ui.stylist.user;

import com.ralvevel.attired.bean.BaseResponse;
import com.ralvevel.attired.net.ResponseCallback;

class MarkSolvedCallback implements ResponseCallback<String>
{
	final UserCustomFragment fragment;
	/**
	 * Index into fragment.questions, captured when this callback was created.
	 */
	private final int position;

	MarkSolvedCallback(UserCustomFragment fragment,
			int position)
	{
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onSuccess(int what, com.c.a.r<String> result)
	{
		BaseResponse response = fragment.gson.fromJson(result.d(),
				BaseResponse.class);
		if (response.getReturn_code().equals("1"))
		{
			// Stat 2 fails the stat == 1 check in QuestionActionListener, so tapping solve on this
			// item no longer opens the dialog.
			fragment.questions.get(position).setStat(2);
			fragment.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFinish(int what)
	{
	}

	@Override
	public void onError(int what, String arg1, Object arg2, CharSequence arg3)
	{
	}
}
