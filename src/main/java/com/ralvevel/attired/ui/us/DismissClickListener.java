/*
 * Closes WalletActivity's withdrawDialog when the bound view is clicked, so the dialog must
 * already exist by then.
 */
package com.ralvevel.attired.ui.us;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

	DismissClickListener(WalletActivity activity) {
		this.activity = activity;
	}
	
	final WalletActivity activity;
	
	@Override
	public void onClick(View view) {
		activity.withdrawDialog.dismiss();
	}

}
