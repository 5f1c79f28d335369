/*
 * Returns the tapped brand to the screen that started SearchBrandActivity. The brand name goes in
 * the "brand" extra with RESULT_OK, and then the screen closes.
 */
package com.ralvevel.attired.ui.details;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.attired.common.ActivityJump;

class SearchBrandItemClickListener implements AdapterView.OnItemClickListener {
	final SearchBrandActivity activity;
	
	SearchBrandItemClickListener(final SearchBrandActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,
			long arg3) {
		Intent intent = new Intent();
		intent.putExtra("brand",
				activity.filtered.get(position).getBrand());
		// setResult must run before the screen closes, or the caller does not receive the brand.
		activity.setResult(Activity.RESULT_OK, intent);
		ActivityJump.Back(activity.mContext);
	}
}
