/*
 * Opens UserCustomDetailsActivity for a tapped question row, passing the question id as a long
 * under "id".
 */
package com.ralvevel.attired.ui.stylist.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.attired.common.ActivityJump;

class QuestionItemClickListener implements AdapterView.OnItemClickListener
{
	final UserCustomFragment fragment;

	QuestionItemClickListener(UserCustomFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Position 0 is ignored and the rest shift by one, so row 1 maps to questions index 0.
		if (position > 0)
		{
			Bundle bundle = new Bundle();
			bundle.putLong("id", fragment.questions.get(position - 1).getId());
			ActivityJump.BundleJump(fragment.getActivity(),
					UserCustomDetailsActivity.class, bundle);
		}
	}
}
