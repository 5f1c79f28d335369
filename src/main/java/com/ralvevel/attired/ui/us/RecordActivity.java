/*
 * Shows a record page: it inflates activity_record and sets a title bar titled "记录", whose taps go
 * to RecordTitleBarListener.
 */
package com.ralvevel.attired.ui.us;

import android.os.Bundle;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.views.TitleBarView;

/**
 * 记录页面
 * 
 */
public class RecordActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_record);
		initTitleBar();
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
		// Same bar types as the QR code page: left 2, right 0.
		titleBarView.setLeftBarType(2);
		titleBarView.setRightBarType(0);
		titleBarView.setTitle("记录");
		titleBarView.setOnTitleBarClickListener(new RecordTitleBarListener(
				this));
	}
}
