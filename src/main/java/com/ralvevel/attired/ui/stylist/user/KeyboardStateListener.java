/*
 * Listens for keyboard state changes on the user details screen and resets its comment input for
 * one state.
 */
package com.ralvevel.attired.ui.stylist.user;

import android.view.View;

import com.ralvevel.attired.views.KeyboardLayout;

class KeyboardStateListener implements KeyboardLayout.OnKeyboardStateListener
{
	final UserDetailsActivity activity;

	KeyboardStateListener(UserDetailsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onKeyboardStateChanged(int state)
	{
		switch (state)
		{
		// Only state -2 is handled: it hides the soft keyboard, shows the bottom layout, hides the
		// comment layout and clears its text, so an unsent comment is dropped.
		case -2:
			activity.inputMethodManager.hideSoftInputFromWindow(
					activity.commentInput.getWindowToken(), 0);
			activity.bottomLayout.setVisibility(View.VISIBLE);
			activity.commentInputLayout.setVisibility(View.GONE);
			activity.commentInput.setText("");
			break;

		default:
			break;
		}
	}
}
