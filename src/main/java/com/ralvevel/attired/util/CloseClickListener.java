/*
 * Dismisses whatever dialog the static DialogUtils.dialog field holds. showDetailsMenu stores its
 * menu there before it attaches this listener to the close icon.
 */
package com.ralvevel.attired.util;

import android.view.View;
import android.view.View.OnClickListener;

class CloseClickListener implements OnClickListener {
	
	CloseClickListener() {
	}
	
	@Override
	public void onClick(View v) {
		// 关闭全局保存的详情菜单对话框
		DialogUtils.dialog.dismiss();
	}
}
