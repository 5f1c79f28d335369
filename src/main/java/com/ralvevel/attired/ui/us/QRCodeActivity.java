/*
 * Shows a QR code page: it inflates activity_qrcode and sets up the title bar, whose taps go to
 * QRCodeTitleBarListener; onResume and onPause only call super.
 */
package com.ralvevel.attired.ui.us;

import android.os.Bundle;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.views.TitleBarView;

/**
 * 二维码页面
 * 
 */
public class QRCodeActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qrcode);
		initTitleBar();
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
		// Left bar type 2 and right type 0, the same setup the record and settings pages use.
		titleBarView.setLeftBarType(2);
		titleBarView.setRightBarType(0);
		titleBarView.setTitle("二维码");
		titleBarView.setOnTitleBarClickListener(new QRCodeTitleBarListener(
				this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
}
