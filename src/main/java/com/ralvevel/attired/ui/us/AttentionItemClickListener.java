/*
 * Opens OtherActivity for a tapped followed user and passes the user's user_id as the "id" string
 * extra.
 */
package com.ralvevel.attired.ui.us;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.attired.bean.us.AttentionList;
import com.ralvevel.attired.common.ActivityJump;

class AttentionItemClickListener implements AdapterView.OnItemClickListener {
	
	AttentionItemClickListener(AttentionActivity activity1) {
		this.activity = activity1;
	}
	
	final AttentionActivity activity;
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is not a data row, so the rest are shifted by one. For example, position 3
		// reads attentionList index 2.
		if(position!=0){
			Bundle bundle = new Bundle();
			bundle.putString("id", ((AttentionList) activity.attentionList.get(position-1)).getUser_id()+"");
			ActivityJump.BundleJump(activity.mContext, OtherActivity.class, bundle);
		}
	}

}
