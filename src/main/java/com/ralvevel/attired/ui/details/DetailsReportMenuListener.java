/*
 * Handles the first entry of the details page menu. For the collocation's author it deletes the
 * collocation. For anyone else it only shows a "report submitted" toast, and no request is made
 * here.
 */
package com.ralvevel.attired.ui.details;

import android.widget.Toast;

import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.util.SelectPopupWindow;

class DetailsReportMenuListener implements SelectPopupWindow.SelectListener {
	final DetailsActivity activity;
	
	DetailsReportMenuListener(final DetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSelect(final int which) {
		if (which == 0) {// 自己的搭配则删除，否则举报
			if (activity.detailsResponse.getAid() == Integer.parseInt(ConnData.user_id)) {
				activity.deleteCollocation();
			} else {
				Toast.makeText(activity.mContext, "举报成功，请等待后台审核", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onCancel() {}
}
