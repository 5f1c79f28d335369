/*
 * Tests the forgotten-password flow: step one checks the phone number and the SMS code, step two
 * sets the new password, and a later login shows that only the new password works. The code is
 * read from SMSSDK.issuedCode, and the change is checked on the user object in the state.
 */
package com.ralvevel.attired.ui.register;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.R;
import com.ralvevel.attired.ui.HomeActivity;
import com.ralvevel.attired.ui.login.LoginNewActivity;

import org.junit.Test;

import cn.smssdk.SMSSDK;
import dressup.State;

public class ForgetPWD1ActivityTest extends AppTest {

	@Test
	public void resetPasswordThenLogInWithTheNewOne() {
		// The user object is kept so that the password change can be checked on it directly.
		State.User u = newUser("13900000301", true);
		LoginNewActivity login = open(LoginNewActivity.class, null);
		login.findViewById(R.id.btn_forget).performClick();
		ForgetPWD1Activity step1 = next(login);
		type(step1, R.id.et_phone, "13900000301");
		step1.findViewById(R.id.btn_getCode).performClick();
		waitForToast("验证码已经通过手机短信发送给您，请注意查收");
		// The code is typed only after the sent toast has appeared.
		type(step1, R.id.et_code, SMSSDK.issuedCode("13900000301"));
		step1.findViewById(R.id.btn_register).performClick();
		ForgetPWD2Activity step2 = waitForNext(step1);
		type(step2, R.id.et_pwd1, "newpass1");
		type(step2, R.id.et_pwd2, "newpass1");
		step2.findViewById(R.id.btn_post).performClick();
		waitForToast("密码修改成功，请用新密码登录");
		assertEquals("newpass1", u.password);
		LoginNewActivity again = next(step2);
		type(again, R.id.et_account, "13900000301");
		// The earlier password must now be refused.
		type(again, R.id.et_pwd, "123456");
		again.findViewById(R.id.btn_login).performClick();
		waitForToast("用户名或密码错误，请检查");
		type(again, R.id.et_pwd, "newpass1");
		again.findViewById(R.id.btn_login).performClick();
		// Login answers asynchronously, so the test waits for a started activity before consuming
		// it.
		waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
		assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void inputIsChecked() {
		ForgetPWD1Activity step1 = open(ForgetPWD1Activity.class, null);
		type(step1, R.id.et_phone, "13900000309");
		step1.findViewById(R.id.btn_getCode).performClick();
		// An unregistered number is refused before any code is sent.
		waitForToast("该手机号未注册，请先去注册");
		// Step two is opened directly with the account extra, so its checks run without an SMS
		// round trip.
		ForgetPWD2Activity step2 = open(ForgetPWD2Activity.class, new Intent().putExtra("account", "13900000309"));
		// Each row expects the toast for the first rule it breaks: empty, shorter than 6, no
		// confirmation, then mismatch.
		String[][] steps = { // password, again → toast
				{"", "", "请输入登录密码"}, {"12345", "", "登录密码长度为6~20位之间"},
				{"123456", "", "请再次输入登录密码"}, {"123456", "654321", "两次输入的登陆密码不一致"}};
		for (String[] s : steps) {
			type(step2, R.id.et_pwd1, s[0]);
			type(step2, R.id.et_pwd2, s[1]);
			step2.findViewById(R.id.btn_post).performClick();
			assertEquals(s[2], toast());
		}
	}
}
