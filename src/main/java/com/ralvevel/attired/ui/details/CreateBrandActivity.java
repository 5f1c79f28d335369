/*
 * Shows a form with one brand field and a title bar, and createBrand posts the given brand name to
 * Constant.CREATE_BRAND through RequestHelper. The title bar's listener and the response callback
 * both receive this activity. The returned request is kept so that onDestroy can call s() on it.
 */
package com.ralvevel.attired.ui.details;

import android.os.Bundle;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.views.EditText;
import com.ralvevel.attired.views.TitleBarView;

import java.util.HashMap;
import java.util.Map;

public class CreateBrandActivity extends BaseActivity {
	EditText brandInput;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_createbrand);
		initTitleBar();
		initViews();
	}

	private void initViews() {
		brandInput = (EditText) findViewById(R.id.et_brand);
	}

	private void initTitleBar() {
		TitleBarView titleBar = (TitleBarView) findViewById(R.id.titleBarView);
		titleBar.setLeftBarType(2);
		titleBar.setRightBarType(2);
		titleBar.setRightText("确定");
		titleBar.setTitle("创建品牌");
		titleBar.setOnTitleBarClickListener(new CreateBrandTitleListener(this));
		
	}
	private com.c.a.n<String> request;
	/**
	 * Sends a one-entry form, brand mapped to the given text, with the dialog flag set to true.
	 * Each call replaces request, so onDestroy reaches only the newest post.
	 */
	final void createBrand(String brand) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("brand", brand);
		request = RequestHelper.postRequest(mContext,Constant.CREATE_BRAND, "createBrand", true, params,
				new CreateBrandResponseCallback(this));

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (request != null)
			request.s();
	}
}
