/*
 * Loads a page of custom questions into UserCustomFragment. On return_code "1", it copies the page
 * into loadedQuestions and appends it to questions, clearing questions first when listType is 0.
 * It then updates the footer dividers and empty text, refreshes the adapter and installs a new
 * solve listener. onFinish stops the fragment's refresh indicator.
 */
package com.ralvevel.attired.ui.stylist.user;

import android.view.View;

import com.ralvevel.attired.bean.stylist.CustomQuestionResponse;
import com.ralvevel.attired.net.ResponseCallback;

class QuestionListCallback implements ResponseCallback<String>
{
	final UserCustomFragment fragment;

	QuestionListCallback(UserCustomFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int what, com.c.a.r<String> result)
	{
		CustomQuestionResponse response = fragment.gson.fromJson(result.d(),
				CustomQuestionResponse.class);
		if ("1".equals(response.getReturn_code()))
		{
			fragment.loadedQuestions.clear();
			fragment.loadedQuestions.addAll(response.getQuestions());

			if (fragment.listType == 0)
			{
				fragment.questions.clear();
			}

			fragment.questions.addAll(fragment.loadedQuestions);

			// Footer dividers show only above 20 questions; for example, 21 after a second page
			// turns them on, and 20 or fewer turns them off.
			if (fragment.questions.size() > 20)
			{
				fragment.listView.setFooterDividersEnabled(true);
			}
			else
			{
				fragment.listView.setFooterDividersEnabled(false);
			}

			if (fragment.questions.size() == 0)
			{
				fragment.contentText.setVisibility(View.VISIBLE);
			}
			else
			{
				fragment.contentText.setVisibility(View.GONE);
			}

			fragment.adapter.notifyDataSetChanged();

			fragment.adapter.setSolveListener(new QuestionActionListener(
					this));
		}
	}

	@Override
	public void onFinish(int what)
	{
		fragment.stopRefreshing();
	}

	@Override
	public void onError(int what, String arg1, Object arg2, CharSequence arg3)
	{

	}
}
