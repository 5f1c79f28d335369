/*
 * Confirms a question as solved: dismisses the fragment's loadingDialog, then calls closeQuestion
 * with the id of the question at the stored position and the position itself.
 */
package com.ralvevel.attired.ui.stylist.user;

import android.view.View;

class ConfirmSolvedClickListener implements View.OnClickListener
{
	final QuestionActionListener holder;
	private final int position;

	ConfirmSolvedClickListener(QuestionActionListener Holder,
			int position)
	{
		this.holder = Holder;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		holder.callback.fragment.loadingDialog.dismiss();
		holder.callback.fragment.closeQuestion(
				holder.callback.fragment.questions
						.get(position).getId(),
				position);
	}
}
