/*
 * Registers a new account by phone: the code button validates the number and posts it to
 * IS_REGISTER with PhoneRegisterCodeCallback, and the register button validates phone, 4-character
 * code, nickname and password, shows a loading dialog and submits the code to the SMS SDK. SMS SDK
 * events reach PhoneRegisterSmsEventHandler, registered in initSms. registerAccount is
 * package-visible and final, so other classes of this package can call it; it sends the account
 * fields to THIRDPARTYLOGIN with RegisterSubmitCallback. One field holds the latest request, so
 * each new request replaces the reference to the previous one.
 */
package com.ralvevel.attired.ui.register;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import cn.smssdk.SMSSDK;

import com.ralvevel.attired.R;
import com.ralvevel.attired.common.BaseActivity;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.common.Constant;
import com.ralvevel.attired.net.RequestHelper;
import com.ralvevel.attired.ui.login.LoginNewActivity;
import com.ralvevel.attired.util.DialogUtils;
import com.ralvevel.attired.util.StringUtils;
import com.ralvevel.attired.views.EditText;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.TitleBarView;

import java.util.HashMap;
import java.util.Map;

public class PhoneRegisterActivity extends BaseActivity implements View.OnClickListener{
	private TextView registerButton;
	private EditText phoneEdit, nicknameEdit,pwdEdit;
	TextView getCodeButton;
	private EditText codeEdit;
	private com.c.a.n<String> request;
	
	Intent intent = null;
	Dialog dialog = null;
	/**
	 * Both handlers are given this activity when the instance is constructed, before onCreate has
	 * run.
	 */
	Handler resultHandler = new PhoneRegisterSmsHandler(this),
			codeHandler = new PhoneRegisterTimerHandler(this);
	
	public static long lastCountdown = 0;
	private CountDownTimer countDownTimer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_register);
		
		initViews();
		initTitleBar();
		initSms();

		// resume a countdown that is still running from an earlier code request
		long LastClickTime = LoginNewActivity.lastClickTime;
		if (LastClickTime != 0) {

			// The stored value is the timer length in milliseconds, ticking every 1000 ms; for
			// example 30000 gives 30 ticks, and 0 starts nothing.
			countDownTimer = createCountDownTimer(LastClickTime);
			countDownTimer.start();
		}
	}
	
private void initSms(){
	SMSSDK.initSDK(this, ConnData.APPKEY, ConnData.APPSECRET);
	// No reference to this handler is kept, which is why onDestroy clears handlers with
	// unregisterAllEventHandler instead of removing this one.
	SMSSDK.registerEventHandler(new PhoneRegisterSmsEventHandler(this));
}
	
private void initViews(){
	getCodeButton = (TextView) findViewById(R.id.btn_getCode);
	registerButton = (TextView) findViewById(R.id.btn_register);
	phoneEdit = (EditText) findViewById(R.id.et_phone);
	codeEdit = (EditText) findViewById(R.id.et_code);
	pwdEdit = (EditText) findViewById(R.id.et_pwd);
	nicknameEdit = (EditText) findViewById(R.id.et_nickname);

	getCodeButton.setOnClickListener(this);
	registerButton.setOnClickListener(this);
}

private void initTitleBar(){
	TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
	titleBarView.setLeftBarType(2);
	titleBarView.setRightBarType(0);
	titleBarView.setTitle("注册");
	titleBarView.setOnTitleBarClickListener(new PhoneRegisterTitleBarListener(this));
}

@Override
public void onClick(View v) {
	if (v == getCodeButton) {
		// trim only strips the ends, so a number typed with inner spaces, such as "138 0000 0000",
		// is 13 characters and is rejected.
		String phone = phoneEdit.getText().toString().trim();
		if (StringUtils.isEmpty(phone)) {
			Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
			return;
		} else if (phone.length() != 11) {
			Toast.makeText(mContext, "您输入的手机号有误，请重新输入",
					Toast.LENGTH_SHORT).show();
			return;
		}
		checkAccount(phone);
	} else if (v == registerButton) {
		String phone = phoneEdit.getText().toString().trim();
		String code = codeEdit.getText().toString().trim();
		String nickname = nicknameEdit.getText().toString().trim();
		// Checks run in order phone, code, nickname, password, and the first failure shows its
		// toast and stops.
		if (StringUtils.isEmpty(phone)) {
			Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
			return;
		} else if (phone.length() != 11) {
			Toast.makeText(mContext, "您输入的手机号有误，请重新输入",
					Toast.LENGTH_SHORT).show();
			return;
		} else if (StringUtils.isEmpty(code)) {
			Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
			return;
		} else if (code.length() != 4) {
			Toast.makeText(mContext, "您输入的验证码有误，请重新输入", Toast.LENGTH_SHORT)
					.show();
			return;
		} else if (StringUtils.isEmpty(nickname)) {
			Toast.makeText(mContext, "请输入昵称", Toast.LENGTH_SHORT).show();
			return;
		}
		// The password is trimmed here, so "  abcdef  " becomes "abcdef", 6 characters, and
		// passes.
		String pwd = pwdEdit.getText().toString().trim();
		if(StringUtils.isEmpty(pwd)){
			Toast.makeText(mContext, "请输入登录密码", Toast.LENGTH_SHORT).show();
			return;
		} else if(pwd.length() < 6 || pwd.length() > 20){
			Toast.makeText(mContext, "登录密码长度为6~20位之间", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// A new loading dialog is created on every valid click and replaces the one held in the
		// field.
		dialog = DialogUtils.createLoadingDialog(mContext);
		dialog.show();
		// "86" is the country code for the phone number
		SMSSDK.submitVerificationCode("86", phone, code);
	}
}

private CountDownTimer createCountDownTimer(long millisInFuture ) {
	CountDownTimer countDownTimer = new PhoneRegisterCountDownTimer(this,millisInFuture, 1000);
	return countDownTimer;
	
	
}

private void checkAccount(String contactPhone) {
	final String phone = contactPhone;
	Map<String, String> parms = new HashMap<String, String>();
	parms.put("username", phone);
	// Storing the request lets onDestroy reach it; a later registerAccount call overwrites this
	// reference.
	request = RequestHelper.postRequest(mContext,
			Constant.IS_REGISTER, "is_register", true,
			parms, new PhoneRegisterCodeCallback(this,phone));
}

final void registerAccount() {
	// Values are read from the views again when this runs, so they reflect the current text,
	// trimmed the same way as in onClick.
	String phone = phoneEdit.getText().toString().trim();
	String nickname = nicknameEdit.getText().toString().trim();
	String pwd = pwdEdit.getText().toString().trim();
	

	Map<String, String> params = new HashMap<String, String>();
	params.put("username", phone);
	params.put("nickname", nickname);
	// Every account created here is sent the same fixed icon name.
	params.put("user_icon", "mr.jpg");
	params.put("password", pwd);

	request = RequestHelper.postRequest(mContext,
			Constant.THIRDPARTYLOGIN, "register", true, params, new RegisterSubmitCallback(this));
}

@Override
protected void onDestroy() {
	super.onDestroy();
	SMSSDK.unregisterAllEventHandler();
	// The timer is cancelled so its ticks stop once the activity is gone.
	if (countDownTimer != null) {
		countDownTimer.cancel();
	}
	if (request != null) {
		request.s();
	}
}
}
