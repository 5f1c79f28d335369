/*
 * Handles title bar clicks on RebateSucceedActivity: only the "left" key goes back, and any other
 * key is ignored. The key is compared as an exact, case-sensitive string.
 */
package com.ralvevel.attired.ui.details;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.views.TitleBarView;

/**
 * 标题栏的监听器
 */
class RebateSucceedTitleListener implements TitleBarView.OnTitleBarClickListener {
	/**
	 * 持有Activity的引用
	 */
	final RebateSucceedActivity activity;
	
	/**
	 * 构造一个监听器
	 * @param activity : 监听器关联的Activity
	 */
	RebateSucceedTitleListener(final RebateSucceedActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTitleBarClick(final String which) {
		if (which.equals("left")) {
			ActivityJump.Back(activity.mContext);
		}
	}
}
