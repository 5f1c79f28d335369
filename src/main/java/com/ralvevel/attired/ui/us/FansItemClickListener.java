/*
 * Opens OtherActivity for the tapped fan and passes the fan's id as the "id" string extra.
 */
package com.ralvevel.attired.ui.us;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.attired.bean.us.FansList;
import com.ralvevel.attired.common.ActivityJump;

class FansItemClickListener implements AdapterView.OnItemClickListener {
	
	FansItemClickListener(FansActivity activity1) {
		this.activity = activity1;
	}
	
	final FansActivity activity;
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Unlike the followed-users list, the position maps straight to fansList with no offset,
		// so position 0 is the first fan.
		Bundle bundle = new Bundle();
		bundle.putString("id", ((FansList) activity.fansList.get(position)).getId()+"");
		ActivityJump.BundleJump(activity.mContext, OtherActivity.class, bundle);
	}
}
