/*
 * Runs the first step of password recovery: it validates a typed phone number, posts it to the
 * IS_REGISTER endpoint, and later submits the phone and the SMS code the user types to the SMS
 * SDK. Clicks arrive in onClick, the server reply goes to ForgetPwd1PhoneCheckCallback, and SMS
 * SDK events go to ForgetPwd1SmsEventHandler, which initSms registers and onDestroy unregisters. A
 * countdown timer is rebuilt from LoginNewActivity.lastClickTime when the screen opens and is
 * cancelled on destroy.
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

public class ForgetPWD1Activity extends BaseActivity implements View.OnClickListener {
	EditText phoneEdit;
	Dialog loadingDialog;
	private EditText codeEdit;
	TextView getCodeButton;
	private TextView registerButton;
	Intent intent = null;

	/**
	 * Both handlers are given this activity when the instance is constructed, before onCreate has
	 * run.
	 */
	Handler resultHandler = new ForgetPwd1ResultHandler(this),
			codeHandler = new ForgetPwd1TimerHandler(this);
	private CountDownTimer countDownTimer;
	private ForgetPwd1SmsEventHandler smsEventHandler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget1);
		initViews();
		initTitleBar();
		initSms();

		// resume a countdown that is still running from an earlier code request
		long LastClickTime = LoginNewActivity.lastClickTime;
		if (LastClickTime != 0) {

			// The stored value is used directly as the timer length in milliseconds, ticking every
			// 1000 ms; for example 45000 gives 45 one-second ticks, and 0 means no countdown is
			// restarted.
			countDownTimer = createCountDownTimer(LastClickTime);
			countDownTimer.start();
		}
	}

	@Override
	protected void onDestroy() {
		// Both cleanups run before super.onDestroy, so no timer tick or SDK event is delivered to
		// this finished activity.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		if (smsEventHandler != null) {
			SMSSDK.unregisterEventHandler(smsEventHandler);
		}
		super.onDestroy();
	}
	
private void initViews(){
	
	loadingDialog = DialogUtils.createLoadingDialog(mContext);
	phoneEdit = (EditText) findViewById(R.id.et_phone);
	codeEdit = (EditText) findViewById(R.id.et_code);
	getCodeButton = (TextView) findViewById(R.id.btn_getCode);
	registerButton = (TextView) findViewById(R.id.btn_register);
	
	getCodeButton.setOnClickListener(this);
	registerButton.setOnClickListener(this);
}

private void initTitleBar(){
	TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleBarView);
	titleBarView.setLeftBarType(2);
	titleBarView.setRightBarType(0);
	titleBarView.setTitle("忘记密码");
	titleBarView.setOnTitleBarClickListener(new ForgetPwd1TitleBarListener(this));
}
	
private void initSms()
{
	// The SDK must be initialised before a handler is registered; the handler is kept in a field
	// so onDestroy can remove exactly this instance.
	SMSSDK.initSDK(this, ConnData.APPKEY, ConnData.APPSECRET);
	smsEventHandler = new ForgetPwd1SmsEventHandler(this);
	SMSSDK.registerEventHandler(smsEventHandler);
}

private CountDownTimer createCountDownTimer(long millisInFuture ) {
	CountDownTimer countDownTimer = new ForgetPwd1CountDownTimer(this,millisInFuture, 1000);
	return countDownTimer;
	
	
}

@Override
public void onClick(View v) {
	if (v == getCodeButton) {
		// trim only strips the ends, so "138 0000 0000" stays 13 characters and fails the
		// 11-character check.
		String phone = phoneEdit.getText().toString().trim();
		if (StringUtils.isEmpty(phone)) {
			Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
			return;
		} else if (phone.length() != 11) {
			Toast.makeText(mContext, "您输入的手机号有误，请重新输入",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// Only a non-empty, 11-character number reaches the server check.
		checkAccount(phone);
	} else if (v == registerButton) {
		String phone = phoneEdit.getText().toString().trim();
		String code = codeEdit.getText().toString().trim();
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
		}
		// "86" is the country code for the phone number
		SMSSDK.submitVerificationCode("86", phone, code);
	}
}

private void checkAccount(String contactPhone) {
	final String phone = contactPhone;
	Map<String, String> parms = new HashMap<String, String>();
	// The number is sent as "username", and the callback also receives it so it has the phone once
	// the reply arrives.
	parms.put("username", phone);
	RequestHelper.postRequest(mContext,
			Constant.IS_REGISTER, "is_register", true,
			parms, new ForgetPwd1PhoneCheckCallback(this,phone));
}

}
