/*
 * Handles the solve action on a question row: only a question with stat 1 shows a two-button
 * dialog, whose confirm button runs ConfirmSolvedClickListener for the same position.
 */
package com.ralvevel.attired.ui.stylist.user;

import android.view.View;

import com.ralvevel.attired.adapter.stylist.QuestionAdapter;
import com.ralvevel.attired.util.DialogUtils;

class QuestionActionListener implements QuestionAdapter.OnSolveClickListener
{
	final QuestionListCallback callback;

	QuestionActionListener(QuestionListCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void onSolveClick(View v, int position)
	{
		if (callback.fragment.questions.get(position).getStat() == 1)
		{
			// The dialog is kept on the fragment so that ConfirmSolvedClickListener can dismiss
			// it.
			callback.fragment.loadingDialog = 
					DialogUtils.showDoubleButtonDialog(
					callback.fragment
							.getContext(),
					"搭配师是否为您解决了问题",
					"问题解决后，则不能收到搭配推荐！",
					new ConfirmSolvedClickListener(
							this, position));
		}
	}
}
