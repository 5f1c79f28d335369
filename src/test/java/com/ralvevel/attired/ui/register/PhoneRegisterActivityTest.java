/*
 * Tests phone registration: a full sign-up with an SMS code followed by a first login, and the
 * order in which the form refuses bad input. A newly registered account logs in to
 * RegisterByBaseInfoActivity rather than to home, as the started intent shows.
 */
package com.ralvevel.attired.ui.register;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;


import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.R;
import com.ralvevel.attired.ui.addfigureinfo.RegisterByBaseInfoActivity;
import com.ralvevel.attired.ui.login.LoginNewActivity;

import org.junit.Test;

import cn.smssdk.SMSSDK;
import dressup.Server;
import dressup.State;

public class PhoneRegisterActivityTest extends AppTest {

	@Test
	public void registerThenLogIn() {
		LoginNewActivity login = open(LoginNewActivity.class, null);
		login.findViewById(R.id.btn_register).performClick();
		PhoneRegisterActivity reg = next(login);
		type(reg, R.id.et_phone, "13900000201");
		reg.findViewById(R.id.btn_getCode).performClick();
		waitForToast("验证码已经通过手机短信发送给您，请注意查收");
		// The code SMSSDK.issuedCode reports for this phone is typed back in.
		type(reg, R.id.et_code, SMSSDK.issuedCode("13900000201"));
		type(reg, R.id.et_nickname, "小二");
		type(reg, R.id.et_pwd, "abc12345");
		reg.findViewById(R.id.btn_register).performClick();
		waitForToast("注册成功，请输入此账号进行登录");
		// The account is stored under the phone number as its user name.
		State.User u = Server.state().userByName("13900000201");
		assertEquals("小二", u.nickname);
		LoginNewActivity again = next(reg);
		type(again, R.id.et_account, "13900000201");
		type(again, R.id.et_pwd, "abc12345");
		again.findViewById(R.id.btn_login).performClick();
		waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
		assertEquals(RegisterByBaseInfoActivity.class.getName(),
				shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void inputIsChecked() {
		PhoneRegisterActivity reg = open(PhoneRegisterActivity.class, null);
		// Each row expects the toast of the first bad field, so the checks run phone, code,
		// nickname, then password. A 7-digit phone and a 2-digit code are refused, while a 4-digit
		// code passes the local check.
		String[][] steps = { // phone, code, nickname, password → toast
				{"", "", "", "", "请输入手机号"}, {"1390000", "", "", "", "您输入的手机号有误，请重新输入"},
				{"13900000202", "", "", "", "请输入验证码"}, {"13900000202", "12", "", "", "您输入的验证码有误，请重新输入"},
				{"13900000202", "1234", "", "", "请输入昵称"}, {"13900000202", "1234", "小二", "", "请输入登录密码"},
				{"13900000202", "1234", "小二", "12345", "登录密码长度为6~20位之间"}};
		for (String[] s : steps) {
			type(reg, R.id.et_phone, s[0]);
			type(reg, R.id.et_code, s[1]);
			type(reg, R.id.et_nickname, s[2]);
			type(reg, R.id.et_pwd, s[3]);
			reg.findViewById(R.id.btn_register).performClick();
			assertEquals(s[4], toast());
		}
		type(reg, R.id.et_pwd, "123456"); // no code was sent to this phone
		reg.findViewById(R.id.btn_register).performClick();
		// With every local check passed, the form is refused only by the server's code check.
		waitForToast("验证码错误，请重新获取");
		// This number already has an account, so getting a code is refused.
		type(reg, R.id.et_phone, "13800000002");
		reg.findViewById(R.id.btn_getCode).performClick();
		waitForToast("该手机号已经被注册");
	}
}
