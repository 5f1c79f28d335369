/*
 * Lets the user change their signature, reusing the activity_change_figurename layout with its own
 * hint and a title bar whose right side reads "保存", with taps handled by
 * SignatureTitleBarListener. updateSignature is not called within this class.
 */
package com.ralvevel.attired.ui.us;

import android.os.Bundle;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.views.EditText;
import com.ralvevel.attired.views.TitleBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改签名页面
 * 
 */
public class SignatureActivity extends BaseActivity {
	EditText signatureEdit;

	/*------------------------网络请求------------------------*/
	private com.c.a.n<String> request;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_figurename);
		initViews();
	}

	private void initViews() {
		signatureEdit = (EditText) findViewById(R.id.et_content);
		signatureEdit.setHint("请输入签名");

		initTitleBar();
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
		titleBarView.setLeftBarType(2);
		titleBarView.setRightBarType(2);
		titleBarView.setRightText("保存");
		titleBarView.setTitle("修改签名");
		titleBarView.setOnTitleBarClickListener(new SignatureTitleBarListener(
				this));
	}

	/**
	 * 更新签名
	 */
	final void updateSignature(String signature) {
		// Only the signature is sent to UPDATE_SIGNATURE; the same string also goes to
		// SignatureSaveCallback together with this activity.
		Map<String, String> params = new HashMap<String, String>();
		params.put("signature", signature);
		request = RequestHelper.postRequest(mContext, Constant.UPDATE_SIGNATURE, "change", true, params,
				new SignatureSaveCallback(this, signature));
	}
}
