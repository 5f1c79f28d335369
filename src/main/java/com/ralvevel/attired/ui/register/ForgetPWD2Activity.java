/*
 * Runs the second step of password recovery: it reads the account passed in the launching intent,
 * checks a new password and its confirmation, and posts the account and password to the UPDATE_PWD
 * endpoint, with ForgetPwd2ResetCallback handling the reply. The request returned by RequestHelper
 * is kept so onDestroy can act on it.
 */
package com.ralvevel.attired.ui.register;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.EditText;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.TitleBarView;

import java.util.HashMap;
import java.util.Map;

public class ForgetPWD2Activity extends BaseActivity implements View.OnClickListener
{
	private EditText pwdEdit, pwdConfirmEdit;
	private TextView submitButton;
	private String account;
	private com.c.a.n<String> request;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget2);
		// If the extra is missing this is null, and HashMap will then carry a null "username"
		// value.
		account = getIntent().getStringExtra("account");
		initTitleBar();
		initViews();
	}
	
	private void initViews()
	{
		pwdEdit = (EditText) findViewById(R.id.et_pwd1);
		pwdConfirmEdit = (EditText) findViewById(R.id.et_pwd2);
		submitButton = (TextView) findViewById(R.id.btn_post);
		submitButton.setOnClickListener(this);
	}
	
	private void initTitleBar()
	{
		TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
		titleBarView.setLeftBarType(2);
		titleBarView.setRightBarType(0);
		titleBarView.setTitle("忘记密码");
		titleBarView.setOnTitleBarClickListener(new ForgetPwd2TitleBarListener(this));
	}

	@Override
	public void onClick(View v)
	{
		if(v == submitButton){
			// Unlike the registration screen these values are not trimmed, so spaces count: "abc12
			// " is 6 characters and passes.
			String pwd = pwdEdit.getText().toString();
			String pwdConfirm = pwdConfirmEdit.getText().toString();
			if(StringUtils.isEmpty(pwd)){
				Toast.makeText(mContext, "请输入登录密码", Toast.LENGTH_SHORT).show();
				return;
			} else if(pwd.length() < 6 || pwd.length() > 20){
				Toast.makeText(mContext, "登录密码长度为6~20位之间", Toast.LENGTH_SHORT).show();
				return;
			} else if(StringUtils.isEmpty(pwdConfirm)){
				Toast.makeText(mContext, "请再次输入登录密码", Toast.LENGTH_SHORT).show();
				return;
			} else if(!pwd.equals(pwdConfirm)){
				Toast.makeText(mContext, "两次输入的登陆密码不一致", Toast.LENGTH_SHORT).show();
				return;
			}
			submitNewPassword();
		}
	}
	
	private void submitNewPassword(){
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", account);
		// The password is read again from the view at send time rather than passed from onClick.
		params.put("password", pwdEdit.getText().toString());
		request = RequestHelper.postRequest(mContext, Constant.UPDATE_PWD, "changePWD", true, params, new ForgetPwd2ResetCallback(this));
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The field stays null until submitNewPassword has run.
		if(request != null)
			request.s();
	}
}
