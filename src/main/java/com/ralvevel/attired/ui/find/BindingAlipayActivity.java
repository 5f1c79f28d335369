/*
 * Screen where the user enters an account to bind. The confirm button's AlipayAccountClickListener
 * receives this activity. bindAlipay posts the user id and the entered account to ADD_ZHIFUBAO and
 * handles the reply in BindAlipayCallback. loadSpecialList posts the user id to ADD_QUAN and
 * handles the reply in AddQuanCallback. Both assign the single call field, so only the most
 * recently posted request is kept, and onDestroy calls s() on it.
 */
package com.ralvevel.attired.ui.find;

import android.os.Bundle;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.Prefs;
import com.ralvevel.attired.views.EditText;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.TitleBarView;

import java.util.HashMap;
import java.util.Map;

public class BindingAlipayActivity extends BaseActivity
{

	EditText accountInput;
	private TextView sureButton;
	/**
	 * Read from the "jumpActivity" intent extra; it is null when the extra is absent.
	 */
	String jumpActivity;
	/**
	 * Overwritten by each request method, so it always refers to the latest request only.
	 */
	private com.c.a.n<String> call;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_binding_alipay);

		jumpActivity = getIntent().getStringExtra("jumpActivity");
		
		initTitleBar();
		initViews();
	}

	private void initViews()
	{
		accountInput = (EditText) findViewById(R.id.et_account_number);
		sureButton = (TextView) findViewById(R.id.btn_sure);
		sureButton.setOnClickListener(new AlipayAccountClickListener(this));
	}


	private void initTitleBar()
	{
		TitleBarView titleBar = (TitleBarView) findViewById(R.id.titleBarView);
		titleBar.setLeftBarType(2);
		titleBar.setRightBarType(0);
		titleBar.setTitle("请先绑定支付宝账号");
		titleBar.setOnTitleBarClickListener(new BindingTitleBarListener(this));
	}

	final void bindAlipay(String account)
	{
		Map<String, String> params = new HashMap<String, String>();
		// Called before ConnData.user_id is read into the params.
		Prefs.loadUserInfo(mContext);
		params.put("id", ConnData.user_id);
		// The account string is sent unchanged under the key "zhifubao".
		params.put("zhifubao", account);
		call = RequestHelper.postRequest(mContext, Constant.ADD_ZHIFUBAO, "Binding", true,
				params, new BindAlipayCallback(this));
	}


	final void loadSpecialList()
	{
		Map<String, String> params = new HashMap<String, String>();
		Prefs.loadUserInfo(mContext);
		params.put("id", ConnData.user_id);
		call = RequestHelper.postRequest(mContext, Constant.ADD_QUAN, "speicalList",
				true, params, new AddQuanCallback(this));
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Null when no request was ever posted.
		if (call != null)
		{
			call.s();
		}
	}
	
}
